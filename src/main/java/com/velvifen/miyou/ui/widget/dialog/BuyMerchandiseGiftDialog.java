/*
 * Shows one store item with two ways to get it: exchanging points through the give button or
 * paying coins through the buy button. Callers supply the item with setData and the two handlers
 * with setConvertListener and setBuyListener before the view is bound, because bindView reads them
 * once. It fills the icon, name, description, coin price and an optional struck-through old price,
 * and a close icon dismisses the dialog.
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

public class BuyMerchandiseGiftDialog extends BaseAlert {


    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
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
     * When null, bindView skips all filling, so the give button keeps its layout text and size,
     * but all three click handlers are still set.
     */
    private MerchandiseBean data;
    private View.OnClickListener convertListener;
    private View.OnClickListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_buy_merchandise_gift;
    }

    /**
     * SVGA icons use the SVGA view and hide the plain one; loadHeadImageBox does the opposite, so
     * one is shown.
     */
    private void loadHeadImageSvga(String headface) {
        ivDefaultStore.setVisibility(View.GONE);
        ivDefaultStoreSvga.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(headface)
                .into(ivDefaultStoreSvga);
    }

    private void loadHeadImageBox(String headface) {
        ivDefaultStore.setVisibility(View.VISIBLE);
        ivDefaultStoreSvga.setVisibility(View.GONE);
        Glide.with(getContext())
                .load(headface)
                .into(ivDefaultStore);

    }

    public void setConvertListener(View.OnClickListener convertListener) {
        this.convertListener = convertListener;
    }

    public void setBuyListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public MerchandiseBean getData() {
        return data;
    }

    public void setData(MerchandiseBean data) {
        this.data = data;
    }

    public Button getBtnBuy() {
        return btnBuy;
    }

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }


    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);

        if (this.data != null) {
            String headface = this.data.getIcon();
            if (headface != null) {
                if (this.data.isSvga()) {
                    loadHeadImageSvga(headface);
                } else {
                    loadHeadImageBox(headface);
                }
            }

            tvMerchandiseName.setText(this.data.getName());
            tvMerchandiseDes.setText(this.data.getExplain());
            tvGoldPrice.setText(this.data.getCoin());
            // Labels the give button with the item's balance followed by the points-exchange
            // wording.
            btnGive.setText(String.format("%s积分兑换",this.data.getBalance()));
            // Long labels get a smaller font: a balance of 12345678 gives a 12-character label and
            // 12sp text, while 500 gives 7 characters and 15sp.
            if(btnGive.getText().toString().length()>10){
                btnGive.setTextSize(12f);
            }else{
                btnGive.setTextSize(15f);
            }
            // An empty or "0" old price hides the discount row.
            if (TextUtils.isEmpty(this.data.getOld_coin()) || this.data.getOld_coin().equals("0")) {
                llOldPrice.setVisibility(View.GONE);
            } else {
                llOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText(this.data.getOld_coin());
                // setFlags overwrites every paint flag, so anti-aliasing must be re-enabled after
                // it.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
            }

        }


        // Null handlers leave these buttons without click handling.
        btnGive.setOnClickListener(convertListener);

        btnBuy.setOnClickListener(listener);

        // The close icon dismisses directly, without calling any caller handler.
        ivClose.setOnClickListener(closeView -> dismiss());
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean getCancelOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


}
