/*
 * Renders each quantity option row of the gift count picker from a map, writing its nums value
 * into tvNums and its name value into tvNames on a white background.
 */
package com.velvifen.miyou.ui.widget.gift.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

import java.util.List;
import java.util.Map;

public class NumsAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private int height;

    public NumsAdapter(int layoutResId, List<Map<String, Object>> data, int height) {
        super(layoutResId, data);
        this.height = height;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Both keys must be present with non-null values, or toString throws a
        // NullPointerException.
        helper.setText(R.id.tvNums, item.get("nums").toString());
        helper.setText(R.id.tvNames, item.get("name").toString());
    }
}
