/*
 * Shows the newer centered dress-up dialog. It previews an item's icon, as an image or SVGA view
 * chosen by isSvga, next to the current user's avatar, with the remaining days on their own line
 * and a close icon. The caller sets a MerchandiseBean and a click listener before the layout is
 * bound. bindView then fills the views once and picks the button's text and enabled state from
 * expiry and status. Both the close icon and touches outside the dialog dismiss it.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.ui.widget.dialog.BaseAlert;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

/**
 * @Desc 新版装扮弹窗
 */
public class DressUpStoreNewDialog extends BaseAlert {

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

    @BindView(R.id.tvMerchandiseDay)
    TextView tvMerchandiseDay;

    @BindView(R.id.tvMerchandiseDes)
    TextView tvMerchandiseDes;

    @BindView(R.id.btnDressUp)
    Button btnDressUp;

    private View.OnClickListener listener;
    private MerchandiseBean data;

    public MerchandiseBean getData() {
        return data;
    }

    public void setData(MerchandiseBean data) {
        this.data = data;
    }


    /**
     * Read only inside bindView, so setting it after the views are bound does not reach the
     * button.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_dress_up_merchandise_new;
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
            // Without an icon neither loader runs, leaving both icon views as the layout declares
            // them.
            if (icon != null) {
                if (data.isSvga()) {
                    loadHeadImageSvga(icon);
                } else {
                    loadHeadImageBox(icon);
                }
            }

            Glide.with(getContext()).load(Preferences.getUserHeaderImage()).into(ivHeardImage);
            tvMerchandiseName.setText(data.getName());
            // For expire_day "30" this shows "剩余 30天", meaning 30 days remaining; a null value is
            // formatted as the text "null".
            tvMerchandiseDay.setText(String.format("剩余 %s天", data.getExpire_day()));
            tvMerchandiseDes.setText(data.getExplain());

            // Expiry is checked first: expire_status "0" gives a disabled "expired" button
            // whatever the status. Otherwise status "1" shows "remove dress-up" and other values
            // show "dress up now"; both are enabled, so one listener handles both.
            if(data.getExpire_status() != null && data.getExpire_status().equals("0")){
                btnDressUp.setText("已过期");
                btnDressUp.setEnabled(false);
            }else {
                if(data.getStatus() != null && data.getStatus().equals("1")){
                    btnDressUp.setText("卸下装扮");
                    btnDressUp.setEnabled(true);
                }else {
                    btnDressUp.setText("立即装扮");
                    btnDressUp.setEnabled(true);
                }
            }
        }

        btnDressUp.setOnClickListener(listener);
        // Attached even when data is null, so the dialog can always be closed.
        ivClose.setOnClickListener(v-> dismiss());
    }

    private void loadHeadImageBox(String imageUrl) {
        ivDefaultStore.setVisibility(View.VISIBLE);
        ivDefaultStoreSvga.setVisibility(View.GONE);

        Glide.with(getContext()).load(imageUrl).into(ivDefaultStore);
    }

    /**
     * Showing the SVGA view and hiding the plain one before loading keeps just one icon on screen.
     */
    private void loadHeadImageSvga(String imageUrl) {
        ivDefaultStore.setVisibility(View.GONE);
        ivDefaultStoreSvga.setVisibility(View.VISIBLE);

        Glide.with(getContext()).load(imageUrl).into(ivDefaultStoreSvga);
    }
}
