/*
 * Shows ChargeType entries as rows with an icon, a name and an optional new-user discount label.
 * The base adapter builds rows from the layout passed to super and calls convert for each
 * position, and ButterKnife fills the holder's fields in its constructor.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.miyou.sessions.pay.model.ChargeType;
import com.xiaoxu.tiancheng.R;

public class ChargeTypeListNoEnoughAdapter extends BaseQuickAdapter<ChargeType, ChargeTypeListNoEnoughAdapter.ViewHolder> {

    public ChargeTypeListNoEnoughAdapter() {
        super(R.layout.item_charge_type_list_not_enough);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ChargeType chargeType) {
        viewHolder.ivPayIcon.setImageResource(chargeType.getIconRes());
        viewHolder.tvPayName.setText(chargeType.getName());
        // Rows are reused, so both branches set visibility and text; otherwise a recycled row
        // could keep a label from an earlier item.
        if (chargeType.isRandomReduce()) {
            viewHolder.tvRandomReduce.setVisibility(View.VISIBLE);
            viewHolder.tvRandomReduce.setText("(新用户随机立减)");
            return;
        }
        // INVISIBLE rather than GONE keeps the label's space, so rows with and without it keep the
        // same layout.
        viewHolder.tvRandomReduce.setVisibility(View.INVISIBLE);
        viewHolder.tvRandomReduce.setText("");
    }

    static class ViewHolder extends BaseViewHolder {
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
