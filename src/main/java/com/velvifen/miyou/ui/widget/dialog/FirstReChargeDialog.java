/*
 * Presents the first-recharge offer as a BaseAlert from the alert package. bindView writes a
 * notice naming the two rewards from the FirstRechangeBean. It routes both the recharge button and
 * the more-charge text to ChargePayNewActivity, dismissing afterwards. The tvFreeTiaohua text
 * opens one of two reward screens chosen by BaseApp.isIsMan() and logs the "mine_fuli" event, but
 * leaves the dialog open. setData must be called before bindView because data is read without a
 * null check.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.network.bean.FirstRechangeBean;
import com.velvifen.commonlibrary.ui.widget.alert.BaseAlert;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.wellbeingReward.WellBeingRewardFemaleActivity;
import com.velvifen.miyou.sessions.wellbeingReward.WellbeingRewardActivity;
import com.xiaoxu.tiancheng.R;

public class FirstReChargeDialog extends BaseAlert {

    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @BindView(R.id.tvMoreCharge)
    TextView tvMoreCharge;
    @BindView(R.id.tvFreeTiaohua)
    TextView tvFreeTiaohua;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Must be non-null by the time bindView runs, since its getters are called directly.
     */
    private FirstRechangeBean data;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_first_rechange;
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        ivClose.setOnClickListener(view -> dismiss());
        // Appends getRainbow() and getCloud() to the fixed prefix. If either returns null, the
        // text "null" appears in its place.
        tvDesc.setText("系统提示：首次充值均可获得"+data.getRainbow()+"和"+data.getCloud());
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recharge button and the more-charge text do the same thing: start the
                // payment screen, then close this dialog.
                startActivity(new Intent(getActivity(), ChargePayNewActivity.class));
                dismiss();
            }
        });
        tvMoreCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChargePayNewActivity.class));
                dismiss();
            }
        });

        tvFreeTiaohua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApp.isIsMan()){
                    // String.valueOf(0) passes the string "0" as the second argument.
                    WellbeingRewardActivity.start(getActivity(), String.valueOf(0));
                }else {
                    WellBeingRewardFemaleActivity.start(getActivity());
                }
                // Logged after either screen starts. This path does not dismiss the dialog.
                UmengEventUtil.onEvent(getActivity(),"mine_fuli");
            }
        });
    }
    public void setData(FirstRechangeBean data) {
        this.data = data;
    }
    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }

}
