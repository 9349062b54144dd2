/*
 * Shows a centered, wrap-content purchase dialog for one MerchandiseBean. bindView fills in the
 * item icon as either a plain or an SVGA view, the user's own header image, the name with its day
 * count, the description, the coin price and an optional struck-through old price. Callers must
 * call setData and setListener before the view is bound, because bindView reads both fields only
 * once. The give button opens SelectGiveUserNewActivity with the same bean and the tag "exchange"
 * and then dismisses, while the close icon dismisses the underlying Dialog.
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
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.ui.widget.dialog.BaseAlert;
import com.velvifen.miyou.sessions.mine.SelectGiveUserNewActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

/**
 * 兑换商品dialog
 *
 */
public class ExchangeMerchandiseNewDialog extends BaseAlert {

    @BindView(R.id.ivHeardImage)
    NiceImageView ivHeardImage;
    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivDefaultStoreSvga)
    SVGAImageView ivDefaultStoreSvga;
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
     * Bean shown by bindView. When it is null, all text and images stay as the layout defines
     * them, but the three click handlers are still attached.
     */
    private MerchandiseBean data;

    /**
     * Handler for the buy button. It is read only inside bindView, so replacing it after binding
     * does not reach the button.
     */
    private View.OnClickListener listener;

    /**
     * Exposes the bound buy button so callers can change it after binding. It is null before
     * ButterKnife.bind has run and after unbind.
     */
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
            String url = data.getIcon();
            // A null icon URL skips both icon views, so their visibility stays as the layout sets
            // it.
            if (url != null) {
                // The isSvga flag alone picks the icon view. The other view is set to GONE so that
                // only one takes space in the layout.
                if (data.isSvga()) {
                    loadHeadImageSvga(url);
                } else {
                    loadHeadImageBox(url);
                }
            }
            Glide.with(getContext()).load(Preferences.getUserHeaderImage()).into(ivHeardImage);
            // Two spaces separate the name from the expiry count, so name "Crown" with expire_day
            // 7 gives "Crown  7天".
            tvMerchandiseName.setText(String.format("%s  %s天", data.getName(), data.getExpire_day()));
            tvMerchandiseDes.setText(data.getExplain());
            tvGoldPrice.setText(data.getCoin());

            //划线
            if (TextUtils.isEmpty(data.getOld_coin()) || data.getOld_coin().equals("0")) {
                llOldPrice.setVisibility(View.GONE);
            } else {
                llOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText(data.getOld_coin());
                // setFlags replaces every paint flag with strike-through alone, which drops
                // anti-aliasing, so the next line must restore it afterwards.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);
            }
        }

        btnGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same bean to the recipient picker. It is null here if setData was
                // never called.
                SelectGiveUserNewActivity.launch(getContext(), data, "exchange");
                dismiss();
            }
        });
        // Attaches the listener held at this moment. If it is null, the buy button has no click
        // handler.
        btnBuy.setOnClickListener(listener);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

    }

    private void loadHeadImageBox(String url) {
        ivDefaultStore.setVisibility(View.VISIBLE);
        ivDefaultStoreSvga.setVisibility(View.GONE);
        Glide.with(getContext()).load(url).into(ivDefaultStore);
    }

    private void loadHeadImageSvga(String url) {
        ivDefaultStore.setVisibility(View.GONE);
        ivDefaultStoreSvga.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(url).into(ivDefaultStoreSvga);
    }


    /**
     * These hooks return fixed values: true for the outside-cancel setting, WRAP_CONTENT for both
     * width and height, and CENTER for gravity.
     */
    @Override
    protected boolean getCancelOutside() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_exchange_merchandise_new;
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
