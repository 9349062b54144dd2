/*
 * Shows the make-up sign-in dialog for a list of ReplenishSignConfig entries. The first entry
 * supplies the button label and the first reward icon. A second entry, when present, reveals and
 * fills a second reward slot. Callers set the list and the button listener before binding, and the
 * close icon only dismisses. Both icons load through Glide with a bundled gift-box image as a
 * thumbnail while the remote icon loads.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.network.bean.dialog.ReplenishSignConfig;
import com.velvifen.commonlibrary.ui.widget.dialog.BaseAlert;
import com.xiaoxu.tiancheng.R;

import java.util.List;

/**
 * 补签
 *
 */
public class RetroactiveDialog extends BaseAlert {


    @BindView(R.id.ivSignReward)
    ImageView ivSignReward;
    @BindView(R.id.ivSignReward2)
    ImageView ivSignReward2;
    @BindView(R.id.tvRewardContent)
    TextView tvRewardContent;
    @BindView(R.id.btnRetroactive)
    Button btnRetroactive;
    @BindView(R.id.ivClosed)
    ImageView ivClosed;
    /**
     * When non-null, the list must hold at least one entry, because bindView reads index 0 without
     * a size check. Entries after the second are not shown.
     */
    private List<ReplenishSignConfig> data;
    @BindView(R.id.rlReward2)
    RelativeLayout rlReward2;
    /**
     * Read once in bindView for the make-up button. Setting it later has no effect on the button.
     */
    private View.OnClickListener listener;



    public List<ReplenishSignConfig> getData() {
        return data;
    }

    public void setData(List<ReplenishSignConfig> data) {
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
            // For example, a price text of "5" gives the label "5 补签".
            btnRetroactive.setText(data.get(0).getPriceText()+" 补签");
            // The thumbnail request loads the local gift-box drawable so a placeholder can show
            // until the remote icon arrives.
            Glide.with(getContext()).load(data.get(0).getGiftIcon())
                    .thumbnail(Glide.with(ivSignReward).load(R.mipmap.icon_gift_box))
                    .into(ivSignReward);
            // With exactly one entry, the second slot keeps whatever visibility the layout gives
            // it. This is the only place it is changed, and it is only ever made visible.
            if (data.size()>1) {
                rlReward2.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.get(1).getGiftIcon())
                        .thumbnail(Glide.with(ivSignReward).load(R.mipmap.icon_gift_box))
                        .into(ivSignReward2);
            }
        }

        // Attaches the listener held now. With null data the handlers are still set, but the label
        // and icons stay as laid out.
        btnRetroactive.setOnClickListener(listener);
        ivClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    protected boolean getCancelOutside() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_retroactive;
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
