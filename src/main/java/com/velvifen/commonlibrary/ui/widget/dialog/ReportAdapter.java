/*
 * Binds ReportBean items to rows for a list, showing each item's content and marking at most one
 * row as selected. setBackColor stores the chosen position and rebinds every row, and convert then
 * paints the matching row grey with a checked image and every other row white with an unchecked
 * one.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.graphics.Color;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.network.bean.ReportBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    /**
     * -1 until setBackColor is first called, so no row starts marked.
     */
    private int selectedIndex = -1;

    public ReportAdapter(@LayoutRes int layoutResId, @Nullable List<ReportBean> data) {
        super(layoutResId, data);
    }

    public void setBackColor(int index) {
        selectedIndex = index;
        // Rebinding every row clears the mark from the previously selected row as well.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        // A null content shows as the text null because of the concatenation.
        helper.setText(R.id.tvTitle, "" + item.getContent());
        // The comparison uses the adapter position, not the index in the data list.
        if (selectedIndex == helper.getAdapterPosition()) {
            helper.itemView.setBackgroundColor(Color.parseColor("#E2E2E2"));
            helper.setImageResource(R.id.ivSelected, R.mipmap.checked);
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
            helper.setImageResource(R.id.ivSelected, R.mipmap.un_check);
        }
    }

}
