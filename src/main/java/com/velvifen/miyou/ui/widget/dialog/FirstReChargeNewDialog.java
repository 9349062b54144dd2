/*
 * Builds the same first-recharge prompt as a plain object wrapped around a BoxDialog, without
 * ButterKnife. The constructor inflates the layout, finds the five views by id, configures the
 * dialog and attaches all click handlers, so a caller only needs to call show(). The recharge
 * actions start ChargePayNewActivity from the passed context and dismiss. The tvFreeTiaohua action
 * opens a reward screen chosen by BaseApp.isIsMan(), logs "mine_fuli" and keeps the dialog open.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.network.bean.FirstRechangeBean;
import com.velvifen.commonlibrary.ui.widget.dialog.BoxDialog;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.wellbeingReward.WellBeingRewardFemaleActivity;
import com.velvifen.miyou.sessions.wellbeingReward.WellbeingRewardActivity;
import com.xiaoxu.tiancheng.R;

public class FirstReChargeNewDialog {

    protected View inflate;
    protected BoxDialog boxDialog;

    TextView tvDesc;
    Button btnRecharge;
    TextView tvMoreCharge;
    TextView tvFreeTiaohua;
    ImageView ivClose;


    public FirstReChargeNewDialog(Context context, FirstRechangeBean data) {
        // getLayout() is called from the constructor, so a subclass override runs before the
        // subclass's own fields are set. The returned layout must contain all five ids, because
        // the found views are used without null checks.
        inflate = LayoutInflater.from(context).inflate(getLayout(), null, false);
        tvDesc = inflate.findViewById(R.id.tvDesc);
        btnRecharge = inflate.findViewById(R.id.btnRecharge);
        tvMoreCharge = inflate.findViewById(R.id.tvMoreCharge);
        tvFreeTiaohua = inflate.findViewById(R.id.tvFreeTiaohua);
        ivClose = inflate.findViewById(R.id.ivClose);
        boxDialog = new BoxDialog(context, BoxDialog.LocationView.CENTER);
        boxDialog.setView(inflate);

        // The dialog can be cancelled in other ways, but a touch outside it does not close it.
        boxDialog.setCancelable(true);
        boxDialog.setCanceledOnTouchOutside(false);

        ivClose.setOnClickListener(view -> boxDialog.dismiss());
        // data must be non-null. Its two getters fill the notice once here, so later changes to
        // the bean are not shown.
        tvDesc.setText("系统提示：首次充值均可获得" + data.getRainbow() + "和" + data.getCloud());
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ChargePayNewActivity.class));
                boxDialog.dismiss();
            }
        });
        tvMoreCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ChargePayNewActivity.class));
                boxDialog.dismiss();
            }
        });

        tvFreeTiaohua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApp.isIsMan()) {
                    WellbeingRewardActivity.start(context, String.valueOf(0));
                } else {
                    WellBeingRewardFemaleActivity.start(context);
                }
                // Logged after the reward screen starts. The dialog itself stays open.
                UmengEventUtil.onEvent(context, "mine_fuli");
            }
        });

    }

    /**
     * Returns the wrapped dialog so callers can add their own listeners or dismiss it directly.
     */
    public BoxDialog getBoxDialog() {
        return boxDialog;
    }

    public void show() {
        boxDialog.show();
    }

    /**
     * Protected so a subclass can supply a different layout, as long as that layout has the same
     * five ids.
     */
    protected int getLayout() {
        return R.layout.dialog_first_rechange;
    }
}
