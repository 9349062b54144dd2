/*
 * Shows a centered, wrap-sized dialog for one bag or dress-up item. The caller stores a
 * MerchandiseBean and a click listener. When the layout is bound, bindView fills in the item's
 * icon, name and explanation, and chooses the action button's text and enabled state from its
 * expiry and status fields. Both setters must run before binding, because bindView reads them only
 * once. The close icon and touches outside the dialog dismiss it.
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

/**
 * @Desc 新版背包、装扮使用弹窗
 */
public class DressUpPropBagStoreNewDialog extends BaseAlert  {

    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;

    @BindView(R.id.tvMerchandiseName)
    TextView tvMerchandiseName;

    @BindView(R.id.tvMerchandiseDes)
    TextView tvMerchandiseDes;

    @BindView(R.id.btnDressUp)
    Button btnDressUp;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    private View.OnClickListener listener;
    private MerchandiseBean data;

    public MerchandiseBean getData() {
        return data;
    }

    public void setData(MerchandiseBean data) {
        this.data = data;
    }

    /**
     * Read only in bindView, so a listener set after the views are bound never reaches the button.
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
        return R.layout.dialog_dress_up_merchandise_prop_pag_new;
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

        // With no data the views keep their layout defaults, but both click handlers below are
        // still attached.
        if(data != null){
            Glide.with(getContext()).load(data.getIcon()).into(ivDefaultStore);
            tvMerchandiseName.setText(String.format("%s", data.getName()));
            tvMerchandiseDes.setText(data.getExplain());

            // Expiry wins over status: expire_status "0" shows "expired" and disables the button
            // even if status is "1". Otherwise status "1" shows "used" and disables it, and any
            // other status, null included, shows "use now" and enables it.
            if(data.getExpire_status() != null && data.getExpire_status().equals("0")){
                btnDressUp.setText("已过期");
                btnDressUp.setEnabled(false);
            }else {
                if(data.getStatus() != null && data.getStatus().equals("1")){
                    btnDressUp.setText("已使用");
                    btnDressUp.setEnabled(false);
                }else {
                    btnDressUp.setText("立即使用");
                    btnDressUp.setEnabled(true);
                }
            }
        }

        // If no listener was set, null is passed here.
        btnDressUp.setOnClickListener(listener);
        ivClose.setOnClickListener(v-> dismiss());
    }
}
