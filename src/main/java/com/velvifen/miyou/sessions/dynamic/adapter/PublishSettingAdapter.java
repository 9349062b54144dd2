package com.velvifen.miyou.sessions.dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.base.adapter.CommonBaseQuickAdapter;
import com.velvifen.commonlibrary.network.bean.PublishSettingBean;
import com.xiaoxu.tiancheng.R;

/**
 * Shows a list of publish settings, each row with a title, an optional subtitle and a checkbox. At
 * most one row is checked: the one whose bean id equals selectedId. Selection changes only through
 * setSelectedId, which rebinds every visible row.
 */
public class PublishSettingAdapter extends CommonBaseQuickAdapter<PublishSettingBean, PublishSettingAdapter.ViewHolder> {

    /**
     * -1 leaves every row unchecked unless some bean's id is -1.
     */
    private int selectedId = -1;

    public PublishSettingAdapter() {
        super(R.layout.item_dynamic_publish);
    }

    @Override
    protected void convert(ViewHolder viewHolder, PublishSettingBean bean) {
        // Prefixing "" shows a null title as the text "null".
        viewHolder.tvTitle.setText("" + bean.getTitle());

        String subTitle = bean.getSubTitle();
        // TextUtils.isEmpty is true for both null and "", and either case hides the subtitle line.
        if (!TextUtils.isEmpty(subTitle)) {
            viewHolder.tvSubTitle.setText("" + subTitle);
            viewHolder.tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSubTitle.setVisibility(View.GONE);
        }

        // This is set on every bind, so a recycled row never keeps an old check. For example, with
        // selectedId 2, only the row whose id is 2 is checked.
        viewHolder.checkbox.setChecked(selectedId == bean.getId());
        // The checkbox ignores taps, so a row can only be checked through setSelectedId.
        viewHolder.checkbox.setClickable(false);
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
        // Rebinding everything unchecks the old row and checks the new one in a single pass.
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
