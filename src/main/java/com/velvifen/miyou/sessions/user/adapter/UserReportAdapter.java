/*
 * Lists report reasons as rows of text with a checkbox, and marks at most one row as selected.
 * setSelectedPosition records the chosen position and rebinds every row. convert then marks a row
 * only when its position matches the recorded one.
 */
package com.velvifen.miyou.sessions.user.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.base.adapter.CommonBaseQuickAdapter;
import com.velvifen.commonlibrary.network.bean.ReportBean;
import com.xiaoxu.tiancheng.R;

public class UserReportAdapter extends CommonBaseQuickAdapter<ReportBean, UserReportAdapter.ViewHolder> {

    /**
     * The starting value is -1, so no row is marked until a position is set.
     */
    private int selectedPosition = -1;

    public UserReportAdapter() {
        super(R.layout.item_user_report);
    }

    @Override
    protected void convert(UserReportAdapter.ViewHolder helper, ReportBean item) {
        helper.tvTitle.setText(""+item.getContent());

        // The position given to setSelectedPosition must use the same numbering as
        // getAdapterPosition, which counts any header rows.
        helper.checkbox.setSelected(selectedPosition == helper.getAdapterPosition());
        // The checkbox is not clickable, so a tap on it reaches the row instead of toggling the
        // box itself.
        helper.checkbox.setClickable(false);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
