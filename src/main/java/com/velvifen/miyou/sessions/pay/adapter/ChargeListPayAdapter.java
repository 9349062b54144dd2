/*
 * Shows recharge options from WalletInfoBean.SettingsBean in item_charge_list_pay rows. Each row
 * has coins, a name, a '¥…元' price, a hot label, a tip label and a selection tick over a swapped
 * background. Unlike the read-only adapters here, convert may write the tip into the item before
 * it reads the tip back. Binding an item can therefore change its data.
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

public class ChargeListPayAdapter extends BaseQuickAdapter<WalletInfoBean.SettingsBean, ChargeListPayAdapter.ViewHolder> {

    public ChargeListPayAdapter() {
        super(R.layout.item_charge_list_pay);
    }

    @Override
    protected void convert(ViewHolder helper, WalletInfoBean.SettingsBean item) {
        helper.tvCoin.setText(""+FormatNumUtil.formatString(item.getCash()));
        helper.tvDesc.setText(item.getName());
        // For example, money 30 gives '¥', the formatted 30 and '元'.
        helper.tvRmb.setText("¥"+FormatNumUtil.formatString(item.getMoney())+"元");
        helper.ivHot.setVisibility(item.getHot()==1?View.VISIBLE:View.GONE);
        // items with a bonus on the first charge get the promotion tip
        if(item.getGiving() > 0){
            // Stored on the item itself, so the tip remains for later binds and for other readers
            // of the item. An item with giving 0 keeps whatever tip it already had, empty or not.
            item.setTip("首充特惠");
        }
        // The label shows for any non-empty tip, set just above or carried by the item. A null or
        // empty tip hides it.
        if(!TextUtils.isEmpty(item.getTip())){
            helper.iv_first.setVisibility(View.VISIBLE);
            helper.iv_first.setText(item.getTip());
        }else{
            helper.iv_first.setVisibility(View.GONE);
        }
        // Visibility and background are both set in each case, because recycled holders keep the
        // previous row's state.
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
