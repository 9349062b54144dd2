/*
 * Shows ChargeType entries as selectable payment rows: icon, name, a checkbox reflecting the
 * model's selected flag and an optional new-user discount label. convert rewrites every view on
 * each call because the base adapter reuses rows. A change to a model's selected flag therefore
 * appears only once convert runs again for that row.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.miyou.sessions.pay.model.ChargeType;
import com.xiaoxu.tiancheng.R;

public class ChargeTypeListPayAdapter extends BaseQuickAdapter<ChargeType, ChargeTypeListPayAdapter.ViewHolder> {

    public ChargeTypeListPayAdapter() {
        super(R.layout.item_charge_type_list_pay);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ChargeType chargeType) {
        viewHolder.ivPayIcon.setImageResource(chargeType.getIconRes());
        viewHolder.tvPayName.setText(chargeType.getName());
        // This uses the view's selected state, not its checked state, and the model flag is the
        // only source of it.
        if (chargeType.isSelected()) {
            viewHolder.checkbox.setSelected(true);
        } else {
            viewHolder.checkbox.setSelected(false);
        }
        if (chargeType.isRandomReduce()) {
            viewHolder.tvRandomReduce.setVisibility(View.VISIBLE);
            viewHolder.tvRandomReduce.setText("(新用户随机立减)");
        } else {
            viewHolder.tvRandomReduce.setVisibility(View.INVISIBLE);
            viewHolder.tvRandomReduce.setText("");
        }
        // Making the box unclickable stops taps from toggling it on their own, so its state cannot
        // drift from the model.
        viewHolder.checkbox.setClickable(false);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(com.sdk.cp.R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.iv_pay_icon)
        ImageView ivPayIcon;
        @BindView(R.id.tv_pay_name)
        TextView tvPayName;
        @BindView(R.id.tvRandomReduce)
        TextView tvRandomReduce;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
