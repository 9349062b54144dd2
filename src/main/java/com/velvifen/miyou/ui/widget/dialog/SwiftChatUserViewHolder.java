/*
 * Holds the grid cell for one SwiftChatUserBean in a RecyclerArrayAdapter. It shows the user's
 * head image and a selection mark, and tapping the mark deselects the user. It keeps the owning
 * adapter so that a deselect can redraw the whole list.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.SwiftChatUserBean;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

public class SwiftChatUserViewHolder extends BaseViewHolder<SwiftChatUserBean> {

    @BindView(R.id.ivSelected)
    ImageView ivSelected;
    @BindView(R.id.ivHeaderImg)
    NiceImageView ivHeaderImg;

    private RecyclerArrayAdapter<SwiftChatUserBean> adapter;

    /**
     * The base constructor inflates item_today_fate into itemView, which ButterKnife.bind then
     * needs in order to find both views.
     */
    public SwiftChatUserViewHolder(ViewGroup parent, RecyclerArrayAdapter<SwiftChatUserBean> adapter) {
        super(parent, R.layout.item_today_fate);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    @Override
    public void setData(SwiftChatUserBean user) {
        super.setData(user);
        // The gender passed to the image loader is always "FEMALE" here, whatever the user.
        ImageLoader.loadImageWithGender(getContext(), "FEMALE", user.getHeadImage(), ivHeaderImg);
        if (user.isSelected()) {
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            ivSelected.setVisibility(View.GONE);
        }

        ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelected.setVisibility(View.GONE);
                // The flag is changed on the bean itself, so the adapter's list reflects the
                // deselection after the redraw.
                user.setSelected(false);
                adapter.notifyDataSetChanged();
            }
        });

    }

}
