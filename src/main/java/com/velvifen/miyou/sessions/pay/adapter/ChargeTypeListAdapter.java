/*
 * Lists payment methods (ChargeType) in item_charge_type_list rows, each showing an icon, a name
 * and a radio button that mirrors the item's selected flag. The base adapter creates holders whose
 * views ButterKnife fills in. It then calls convert for each bind, so the checked state follows
 * the item at the moment of binding.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.miyou.sessions.pay.model.ChargeType;
import com.xiaoxu.tiancheng.R;

public class ChargeTypeListAdapter extends BaseQuickAdapter<ChargeType, ChargeTypeListAdapter.ViewHolder> {

    public ChargeTypeListAdapter() {
        super(R.layout.item_charge_type_list);
    }

    @Override
    protected void convert(ViewHolder helper, ChargeType item) {
        helper.ivPayIcon.setImageResource(item.getIconRes());
        helper.tvPayName.setText(item.getName());
        // Setting checked on every bind keeps recycled rows from showing another item's check.
        helper.rbPayTypeCheckbox.setChecked(item.isSelected());
        // Made non-clickable so a tap neither toggles the button nor is consumed by it. The check
        // follows only item.isSelected().
        helper.rbPayTypeCheckbox.setClickable(false);


    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_pay_icon)
        ImageView ivPayIcon;
        @BindView(R.id.tv_pay_name)
        TextView tvPayName;
        @BindView(R.id.rb_pay_type_checkbox)
        RadioButton rbPayTypeCheckbox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
