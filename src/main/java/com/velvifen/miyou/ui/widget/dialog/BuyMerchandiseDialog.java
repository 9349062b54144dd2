/*
 * Shows one store item for purchase: its icon, the user's own avatar, the name with a duration in
 * days, a description, the coin price and, when discounted, a struck-through old price. Callers
 * set the item with setData and the buy handler with setListener before the view is bound, because
 * bindView reads both once and nothing refreshes them later. The give button opens
 * SelectGiveUserNewActivity for the same item, while the buy button runs only the caller's
 * listener. getBtnBuy lets callers reach that button after binding.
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

public class BuyMerchandiseDialog extends BaseAlert {


    @BindView(R.id.ivHeardImage)
    NiceImageView ivHeardImage;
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
     * When null, bindView leaves every text and image at the layout's defaults but still wires
     * both buttons.
     */
    private MerchandiseBean data;
    private View.OnClickListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_buy_merchandise;
    }

    /**
     * SVGA icons go to the SVGA view and the plain view is hidden; loadHeadImageBox does the
     * reverse, so one of the two is visible.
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

    public void setListener(View.OnClickListener listener) {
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

            Glide.with(getContext())
                    .load(Preferences.getUserHeaderImage())
                    .into(ivHeardImage);
            // Joins name and expiry with two spaces, e.g. name Crown and expiry 7 give "Crown
            // 7天".
            tvMerchandiseName.setText(String.format("%s  %s天", this.data.getName(), this.data.getExpire_day()));
            tvMerchandiseDes.setText(this.data.getExplain());
            tvGoldPrice.setText(this.data.getCoin());
            // An empty old price or the literal "0" means no discount, so the old-price row is
            // hidden.
            if (TextUtils.isEmpty(this.data.getOld_coin()) || this.data.getOld_coin().equals("0")) {
                llOldPrice.setVisibility(View.GONE);
            } else {
                llOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText(this.data.getOld_coin());
                // setFlags replaces every paint flag with strike-through, which is why
                // anti-aliasing is switched back on right after.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
            }

        }


        btnGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever data holds, even null, with the "store" source tag.
                SelectGiveUserNewActivity.launch(getContext(), data, "store");

            }
        });


        // A null listener leaves the buy button without a click handler.
        btnBuy.setOnClickListener(listener);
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
