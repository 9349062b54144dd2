/*
 * Fills one account-record row with a title, time and amount. When the record has a recipient
 * nickname, that nickname is highlighted inside the title.
 */
package com.velvifen.miyou.sessions.pay.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.MoneyDetailListBean;
import com.velvifen.commonlibrary.util.TextUtilTools;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class MoneyDetailViewHolder extends BaseViewHolder<MoneyDetailListBean.Result> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * super passes the row layout to the base holder first, so itemView exists by the time
     * ButterKnife binds the three TextViews.
     */
    public MoneyDetailViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_money_detail);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(MoneyDetailListBean.Result info) {
        super.setData(info);
        // TextUtils.isEmpty covers both null and "", so in either case the title is the plain
        // description.
        if (TextUtils.isEmpty(info.getToNickName())){
            tvTitle.setText(""+info.getDesc());
        }else{
            Context mContext = getContext();
            try {
                SpannableStringBuilder s = TextUtilTools.highlight(mContext,""+info.getDesc(),""+info.getToNickName());
                tvTitle.setText(s);
            } catch (Exception e) {
                e.printStackTrace();
                tvTitle.setText(""+info.getDesc());
            }
        }
        // Concatenating with "" turns each value into text, and a null becomes the word "null".
        tvDate.setText("" + info.getTime());
        tvNum.setText("" + info.getNumStr());
    }
}
