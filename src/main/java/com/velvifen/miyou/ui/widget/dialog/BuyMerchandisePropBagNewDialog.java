/*
 * Shows a centred purchase dialog for one prop-bag item with its icon, name, description, price
 * and optional struck-through old price, plus give, buy and close controls. It matches
 * BuyMerchandisePropBagDialog except for its layout and the close icon, which dismisses the
 * dialog. Callers must call setData and setListener before the base class runs bindView, since
 * both are read there once.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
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

public class BuyMerchandisePropBagNewDialog extends BaseAlert {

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
     * Buy handler, attached once in bindView; null leaves the buy button without one.
     */
    private OnClickListener listener;
    /**
     * Item shown; null skips all content fills, but the three controls are still wired.
     */
    private MerchandiseBean data;

    @Override
    protected boolean getCancelOutside() {
        return true;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        if (data != null) {
            Glide.with(getContext()).load(data.getIcon()).into(ivDefaultStore);
            // Only the name is shown, with no expiry days; a null name renders as "null".
            tvMerchandiseName.setText(String.format("%s", data.getName()));
            tvMerchandiseDes.setText(data.getExplain());
            tvGoldPrice.setText(data.getCoin());
            // Example: old coin "120" shows the row, while "0" or an empty value hides it.
            if (!TextUtils.isEmpty(data.getOld_coin()) && !data.getOld_coin().equals("0")) {
                llOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText(data.getOld_coin());
                // setFlags replaces every paint flag, so anti-aliasing is lost and must be set
                // again on the next line.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);
            } else {
                llOldPrice.setVisibility(View.GONE);
            }
        }
        btnGive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the data field when clicked, so it gives whichever item is current at that
                // moment.
                SelectGiveUserNewActivity.launch(getContext(), data, "store");
            }
        });
        btnBuy.setOnClickListener(listener);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the Dialog object returned by getDialog.
                getDialog().dismiss();
            }
        });
    }

    /**
     * Returns null before bindView.
     */
    public Button getBtnBuy() {
        return btnBuy;
    }


    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_buy_merchandise_prop_bag_new;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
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
}
