/*
 * Shows a centered points-mall dialog for one item with two actions. The caller sets a
 * MerchandiseBean, a buy listener and a convert listener. bindView then fills in the icon, name,
 * explanation, coin price, an optional struck-through old price and a points-exchange button from
 * the data. The icon is shown in an image view or an SVGA view depending on isSvga. The close icon
 * and touches outside the dialog dismiss it, and getBtnBuy hands callers the buy button after
 * binding.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

/**
 *
 * @Desc 积分商城 购买 赠送弹窗
 */
public class ExchangeMallMerchandiseDialog extends BaseAlert  {

    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;

    @BindView(R.id.ivDefaultStoreSvga)
    SVGAImageView ivDefaultStoreSvga;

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
     * listener is attached to btnBuy and listener2 to btnGive; both are read once in bindView, so
     * they must be set beforehand, and neither depends on data being present.
     */
    private View.OnClickListener listener,listener2;
    private MerchandiseBean data;

    public MerchandiseBean getData() {
        return data;
    }

    public void setData(MerchandiseBean data) {
        this.data = data;
    }

    public void setBuyListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setConvertListener(View.OnClickListener listener2) {
        this.listener2 = listener2;
    }

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_buy_merchandise_exchange_mall;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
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
    protected boolean getCancelOutside() {
        return true;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);

        if(data != null){
            String icon = data.getIcon();
            if (icon != null) {
                if (data.isSvga()) {
                    loadHeadImageSvga(icon);
                } else {
                    loadHeadImageBox(icon);
                }
            }

            tvMerchandiseName.setText(data.getName());
            tvMerchandiseDes.setText(data.getExplain());
            tvGoldPrice.setText(data.getCoin());

            // For balance "500" the text is "500积分兑换", meaning exchange for 500 points.
            btnGive.setText(String.format("%s积分兑换", data.getBalance()));

            // Longer labels get a smaller size in sp: "500积分兑换" has 7 characters and stays at 15,
            // while balance "1234567" gives 11 characters and drops to 12.
            if(btnGive.getText().toString().length() > 10){
                btnGive.setTextSize(12);
            }else {
                btnGive.setTextSize(15);
            }

            // An old price that is null, empty or "0" hides the row; any other value is shown
            // struck through.
            if(TextUtils.isEmpty(data.getOld_coin()) || data.getOld_coin().equals("0")){
                llOldPrice.setVisibility(View.GONE);
            }else {
                llOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText(data.getOld_coin());
                // setFlags replaces all paint flags, so anti-aliasing must be turned back on
                // afterwards; swapping these two lines would leave the text without it.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
            }
        }

        btnGive.setOnClickListener(listener2);
        btnBuy.setOnClickListener(listener);
        ivClose.setOnClickListener(v-> dismiss());
    }

    /**
     * Returns null until the layout has been bound, and again after unbinding.
     */
    public Button getBtnBuy() {
        return btnBuy;
    }

    /**
     * Whichever loader runs, only one of the two icon views ends up visible.
     */
    private void loadHeadImageBox(String imageUrl) {
        ivDefaultStore.setVisibility(View.VISIBLE);
        ivDefaultStoreSvga.setVisibility(View.GONE);

        Glide.with(getContext()).load(imageUrl).into(ivDefaultStore);
    }

    private void loadHeadImageSvga(String imageUrl) {
        ivDefaultStore.setVisibility(View.GONE);
        ivDefaultStoreSvga.setVisibility(View.VISIBLE);

        Glide.with(getContext()).load(imageUrl).into(ivDefaultStoreSvga);
    }
}
