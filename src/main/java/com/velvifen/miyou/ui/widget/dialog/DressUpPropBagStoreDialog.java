/*
 * Shows one dress-up merchandise item in a centered dialog with its icon, name, description and an
 * action button. The caller sets the MerchandiseBean and the button listener before the view is
 * bound. bindView loads the icon with Glide and fills the texts. It then sets the button's label
 * and enabled state from the item's expiry and status strings.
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
import com.velvifen.commonlibrary.ui.widget.dialog.BaseAlert;
import com.xiaoxu.tiancheng.R;

public class DressUpPropBagStoreDialog extends BaseAlert {
    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;

    @BindView(R.id.btnDressUp)
    Button btnDressUp;

    @BindView(R.id.tvMerchandiseName)
    TextView tvMerchandiseName;

    @BindView(R.id.tvMerchandiseDes)
    TextView tvMerchandiseDes;

    private MerchandiseBean data;
    private View.OnClickListener listener;

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }

    @Override
    protected boolean getCancelOutside() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_dress_up_merchandise_prop_pag;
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
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        // With no data set, the views keep their layout content and the button keeps its layout
        // state, but the listener is still attached below.
        if (data != null) {
            Glide.with(getContext()).load(data.getIcon()).into(ivDefaultStore);
            // Formatting with %s writes a null name as the text null rather than throwing.
            tvMerchandiseName.setText(String.format("%s", data.getName()));
            tvMerchandiseDes.setText(data.getExplain());
            // Expiry is checked first, so an expired item shows as expired even if its status is
            // "1".
            if (data.getExpire_status() != null && data.getExpire_status().equals("0")) {
                btnDressUp.setText("已过期");
                btnDressUp.setEnabled(false);
            } else if (data.getStatus() != null && data.getStatus().equals("1")) {
                btnDressUp.setText("已使用");
                btnDressUp.setEnabled(false);
            } else {
                btnDressUp.setText("立即使用");
                btnDressUp.setEnabled(true);
            }
        }
        // The listener is attached even when the button is disabled, but a disabled button does
        // not deliver taps to it.
        btnDressUp.setOnClickListener(listener);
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
