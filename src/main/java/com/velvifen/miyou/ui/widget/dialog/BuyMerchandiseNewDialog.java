/*
 * Shows a centred purchase dialog for one merchandise item held in data. It displays the item's
 * icon as either a plain image or an SVGA view, the user's own header picture, the name with
 * expiry days, the description, the price and an optional struck-through old price. Callers set
 * data and the buy listener, then the base class inflates the layout and calls bindView, which
 * reads both once. The give button opens the recipient picker with the same item, and the close
 * icon dismisses the dialog.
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

public class BuyMerchandiseNewDialog extends BaseAlert {
    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivHeardImage)
    NiceImageView ivHeardImage;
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
     * Item shown by the dialog; if it is still null at bindView, all content fills are skipped but
     * the buttons are still wired.
     */
    private MerchandiseBean data;

    /**
     * Buy click handler; it is read only in bindView, so setting it afterwards has no effect on
     * the button.
     */
    private View.OnClickListener listener;

    /**
     * The two loaders toggle visibility in opposite ways, so only one of the two icon views shows
     * at a time.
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

    @Override
    protected boolean getCancelOutside() {
        return true;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        if (data != null) {
            String url = data.getIcon();
            if (url != null) {
                // isSvga picks the loader; with a null icon this code changes neither view's
                // visibility.
                if (data.isSvga()) {
                    loadHeadImageSvga(url);
                } else {
                    loadHeadImageBox(url);
                }
            }
            Glide.with(getContext()).load(Preferences.getUserHeaderImage()).into(ivHeardImage);
            // Two spaces separate name and expiry, e.g. name Frame with expire day 7 gives "Frame
            // 7天".
            tvMerchandiseName.setText(String.format("%s  %s天", data.getName(), data.getExpire_day()));
            tvMerchandiseDes.setText(data.getExplain());
            tvGoldPrice.setText(data.getCoin());
            // The old price shows only when it is non-empty and not the literal "0"; for "0" or
            // null the row is gone.
            if (!TextUtils.isEmpty(data.getOld_coin()) && !data.getOld_coin().equals("0")) {
                llOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText(data.getOld_coin());
                // setFlags replaces every paint flag with strike-through alone, which drops
                // anti-aliasing, so the next line turns it back on.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);
            } else {
                llOldPrice.setVisibility(View.GONE);
            }
        }
        btnGive.setOnClickListener(v -> {
            // Passes the tag "store" and the current data to the recipient picker.
            SelectGiveUserNewActivity.launch(getContext(), data, "store");
        });
        btnBuy.setOnClickListener(listener);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    /**
     * Null until bindView has run.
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
        return R.layout.dialog_buy_merchandise_new;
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
