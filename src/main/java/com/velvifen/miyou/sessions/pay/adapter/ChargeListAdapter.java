/*
 * Shows recharge options from WalletInfoBean.SettingsBean as rows of item_charge_list. Each row
 * has an icon, a coin amount, a name, a first-time bonus line, a price button and a hot marker.
 * The base adapter inflates the layout for each new row and builds a ViewHolder, whose views
 * ButterKnife fills in. It then calls convert every time a row is bound or rebound to an item.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.util.FormatNumUtil;
import com.xiaoxu.tiancheng.R;

public class ChargeListAdapter extends BaseQuickAdapter<WalletInfoBean.SettingsBean, ChargeListAdapter.ViewHolder> {

    public ChargeListAdapter() {
        super(R.layout.item_charge_list);
    }

    @Override
    protected void convert(ViewHolder helper, WalletInfoBean.SettingsBean item) {
        // Every row gets the same icon, whatever the item.
        helper.ivIcon.setImageResource(R.mipmap.icon_gift_coin);
        helper.tvCoin.setText(FormatNumUtil.formatString(item.getCash() + ""));
        helper.tvDesc.setText(item.getName() + "");
        // Both branches set visibility because a recycled holder keeps the previous row's state.
        // With giving 0 the bonus line is hidden. With giving 50 it reads '首次多送' (extra on first
        // time), the formatted 50, then '钻石' (diamonds).
        if (item.getGiving() > 0) {
            helper.tvSend.setVisibility(View.VISIBLE);
            helper.tvSend.setText("首次多送" + FormatNumUtil.formatString(item.getGiving() + "") + "钻石");
        } else {
            helper.tvSend.setVisibility(View.GONE);
        }
        helper.tvRmb.setText("¥" + FormatNumUtil.formatString(item.getMoney() + ""));
        // Only hot equal to 1 shows the marker; 0, 2 or any other value hides it.
        helper.ivHot.setVisibility(item.getHot() == 1 ? View.VISIBLE : View.GONE);


    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.tv_rmb)
        Button tvRmb;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
