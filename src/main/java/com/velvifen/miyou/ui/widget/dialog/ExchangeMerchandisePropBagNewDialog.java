/*
 * A variant of the merchandise purchase dialog with a single static icon and no user header image.
 * bindView runs after setData and setListener have stored their values. It loads the icon with
 * Glide, shows the bare name, description, coin price and an optional struck-through old price,
 * then attaches the three click handlers. Giving forwards the bean to SelectGiveUserNewActivity
 * with the tag "exchange" and dismisses, buying runs the caller's listener, and the close icon
 * dismisses the underlying Dialog.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.ui.widget.dialog.BaseAlert;
import com.velvifen.miyou.sessions.mine.SelectGiveUserNewActivity;
import com.xiaoxu.tiancheng.R;

/**
 * 兑换商品dialog
 *
 */
public class ExchangeMerchandisePropBagNewDialog extends BaseAlert {

    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvMerchandiseName)
    TextView tvMerchandiseName;
    @BindView(R.id.tvMerchandiseDes)
    TextView tvMerchandiseDes;
    @BindView(R.id.tvGoldPrice)
    TextView tvGoldPrice;
    @BindView(R.id.btnGive)
    Button btnGive;
    @BindView(R.id.btnBuy)
    Button btnBuy;
    @BindView(R.id.llOldPrice)
    LinearLayout llOldPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    /**
     * Bean read once in bindView. When it is null, only the click handlers are attached and every
     * text stays as laid out.
     */
    private MerchandiseBean data;

    private View.OnClickListener listener;

    public Button getBtnBuy() {
        return btnBuy;
    }

    public MerchandiseBean getData() {
        return data;
    }

    public void setData(MerchandiseBean data) {
        this.data = data;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        if (data != null) {
            // Unlike the other exchange dialog, this one skips the isSvga and null-URL checks and
            // always loads the icon into the plain ImageView.
            Glide.with(getContext()).load(data.getIcon()).into(ivDefaultStore);
            // A lone %s gives just the name with no expiry suffix. A null name would show as
            // "null".
            tvMerchandiseName.setText(String.format("%s", data.getName()));
            tvMerchandiseDes.setText(data.getExplain());
            tvGoldPrice.setText(data.getCoin());

            //划线
            if (TextUtils.isEmpty(data.getOld_coin()) || data.getOld_coin().equals("0")) {
                llOldPrice.setVisibility(View.GONE);
            } else {
                llOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText(data.getOld_coin());
                // setFlags wipes the other paint flags, so anti-aliasing is turned back on after
                // it rather than before.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);
            }
        }

        btnGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectGiveUserNewActivity.launch(getContext(), data, "exchange");
                dismiss();
            }
        });
        // Uses the listener set before binding. A later setListener call does not update the
        // button.
        btnBuy.setOnClickListener(listener);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

    }

    @Override
    protected boolean getCancelOutside() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_exchange_merchandise_prop_bag_new;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
