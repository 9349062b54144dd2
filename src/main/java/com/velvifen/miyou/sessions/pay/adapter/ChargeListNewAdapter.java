/*
 * Shows recharge options from WalletInfoBean.SettingsBean in item_charge_list_new rows. Each row
 * has coins, a name, a price in 元, a hot label and a first-time label. The selected row is marked
 * by a different background and name colour. convert reads only the item, including its public
 * isSelected field. A change of selection shows once the row is bound again.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.util.FormatNumUtil;
import com.xiaoxu.tiancheng.R;

public class ChargeListNewAdapter extends BaseQuickAdapter<WalletInfoBean.SettingsBean, ChargeListNewAdapter.ViewHolder> {

    public ChargeListNewAdapter() {
        super(R.layout.item_charge_list_new);
    }

    @Override
    protected void convert(ViewHolder helper, WalletInfoBean.SettingsBean item) {
        // No currency sign here; the price below ends in '元' instead.
        helper.tvCoin.setText(""+FormatNumUtil.formatString(item.getCash()));
        helper.tvDesc.setText(item.getName());
        helper.tvRmb.setText(FormatNumUtil.formatString(item.getMoney())+"元");
        // Only hot equal to 1 shows the hot label.
        helper.ivHot.setVisibility(item.getHot()==1?View.VISIBLE:View.GONE);

        // The first-time label shows only for a positive giving; 0 or a negative value hides it.
        helper.iv_first.setVisibility(item.getGiving()<=0?View.GONE:View.VISIBLE);
        // Each branch sets both the background and the text colour, so a recycled row never keeps
        // another row's selected look. For example, a selected item gets a white name, and an
        // unselected one gets #999999.
        if(item.isSelected){
            helper.rlMain.setBackground(getContext().getDrawable(R.mipmap.mine_charge_selected));
            helper.tvDesc.setTextColor(Color.parseColor("#ffffff"));
        }else{
            helper.rlMain.setBackground(getContext().getDrawable(R.mipmap.mine_charge_unselect));
            helper.tvDesc.setTextColor(Color.parseColor("#999999"));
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
