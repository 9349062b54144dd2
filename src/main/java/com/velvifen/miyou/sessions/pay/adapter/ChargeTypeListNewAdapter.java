/*
 * Lists payment methods (ChargeType) in item_charge_type_list_new rows. Each row is styled from
 * three item facts: selection picks the outer background, the name picks the brand look, and
 * isRandomReduce picks whether the discount note shows. Every branch sets its views in both cases,
 * so recycled rows carry nothing over from the item shown before. convert only reads the item.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.miyou.sessions.pay.model.ChargeType;
import com.xiaoxu.tiancheng.R;

public class ChargeTypeListNewAdapter extends BaseQuickAdapter<ChargeType, ChargeTypeListNewAdapter.ViewHolder> {

    public ChargeTypeListNewAdapter() {
        super(R.layout.item_charge_type_list_new);
    }

    @Override
    protected void convert(ViewHolder helper, ChargeType item) {
        helper.ivPayIcon.setImageResource(item.getIconRes());
        helper.tvPayName.setText(item.getName());
        // An unselected row gets a null background, which removes the highlight left by a previous
        // bind.
        if(item.isSelected()){
            helper.llMain.setBackground(getContext().getDrawable(R.drawable.shape_pay_select_bg));
        }else{
            helper.llMain.setBackground(null);
        }

        // The name test is a substring match. Any name containing '支付宝' (Alipay) gets the Alipay
        // background and white text. Every other name, not only WeChat, gets the WeChat background
        // and #222222 text.
        if(item.getName().contains("支付宝")){
            helper.llPayWay.setBackground(getContext().getDrawable(R.drawable.shape_ali_pay_bg));
            helper.tvPayName.setTextColor(Color.parseColor("#ffffff"));
        }else{
            helper.llPayWay.setBackground(getContext().getDrawable(R.drawable.shape_wechat_pay_bg));
            helper.tvPayName.setTextColor(Color.parseColor("#222222"));
        }

        if(item.isRandomReduce()){
            helper.tvRandomReduce.setVisibility(View.VISIBLE);
            // The note reads '(新用户随机立减)', a random discount for new users.
            helper.tvRandomReduce.setText("(新用户随机立减)");
        }else{
            // INVISIBLE rather than GONE keeps the note's space in the layout. The text is also
            // cleared.
            helper.tvRandomReduce.setVisibility(View.INVISIBLE);
            helper.tvRandomReduce.setText("");
        }

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_pay_icon)
        ImageView ivPayIcon;
        @BindView(R.id.tv_pay_name)
        TextView tvPayName;
        @BindView(R.id.tvRandomReduce)
        TextView tvRandomReduce;

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.llPayWay)
        LinearLayout llPayWay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
