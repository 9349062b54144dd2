/*
 * Shows recharge options from WalletInfoBean.SettingsBean in item_charge_list_not_enough rows.
 * Each row has coins, a name, a price, a hot label and an optional tip label. Selection is shown
 * by a tick and a background drawable. convert reads the item's public isSelected field and
 * changes nothing on the item, so the selection shown follows whatever state the item holds when
 * the row is bound.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.util.FormatNumUtil;
import com.xiaoxu.tiancheng.R;

public class ChargeListNotEnoughAdapter extends BaseQuickAdapter<WalletInfoBean.SettingsBean, ChargeListNotEnoughAdapter.ViewHolder> {

    public ChargeListNotEnoughAdapter() {
        super(R.layout.item_charge_list_not_enough);
    }

    @Override
    protected void convert(ViewHolder helper, WalletInfoBean.SettingsBean item) {
        helper.tvCoin.setText(""+FormatNumUtil.formatString(item.getCash()));
        helper.tvDesc.setText(item.getName());
        // The price carries both markers. For example, money 30 shows '¥', the formatted 30, then
        // '元'.
        helper.tvRmb.setText("¥"+FormatNumUtil.formatString(item.getMoney())+"元");
        helper.ivHot.setVisibility(item.getHot()==1?View.VISIBLE:View.GONE);
        // The tip label appears only when getTip is non-null and non-empty. A null or "" tip hides
        // the label, and its text is then left unchanged.
        if(!TextUtils.isEmpty(item.getTip())){
            helper.iv_first.setVisibility(View.VISIBLE);
            helper.iv_first.setText(item.getTip());
        }else{
            helper.iv_first.setVisibility(View.GONE);
        }
        // The tick and the background below both follow isSelected. Each is set in both cases so
        // recycled rows stay consistent.
        helper.ivIsSelect.setVisibility(item.isSelected?View.VISIBLE:View.GONE);
        if(item.isSelected){
            helper.rlMain.setBackground(getContext().getDrawable(R.drawable.mine_charge_selected));
        }else{
            helper.rlMain.setBackground(getContext().getDrawable(R.drawable.shape_bg_pay_list_normal));
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_hot)
        TextView ivHot;
        @BindView(R.id.iv_first)
        TextView iv_first;
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_rmb)
        TextView tvRmb;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.ivIsSelect)
        ImageView ivIsSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
