/*
 * Binds one ranking entry into a list row. The avatar is loaded through ImageLoader using the
 * gender given at construction. The rank, nickname and score are shown as text. The row's item
 * view type picks one of four background shapes for the row container. ButterKnife fills the view
 * fields in the constructor, so setData works only on a fully constructed holder.
 */
package com.velvifen.miyou.sessions.home.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.UserRankBean;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class RankHolder extends BaseViewHolder<UserRankBean> {

    /**
     * Gender handed to ImageLoader for every avatar this holder loads; it is set once in the
     * constructor and never changed.
     */
    private String gender;

    public RankHolder(ViewGroup parent, String gender) {
        super(parent, R.layout.adapter_rank_item);
        // Binding looks the annotated views up inside itemView and must finish before setData
        // reads any of the fields below.
        ButterKnife.bind(this, itemView);
        this.gender = gender;
    }

    @BindView(R.id.co_root)
    ConstraintLayout coRoot;
    @BindView(R.id.iv_index)
    TextView ivIndex;
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.iv_nickname)
    TextView ivNickname;
    @BindView(R.id.iv_num)
    TextView ivNum;

    @Override
    public void setData(UserRankBean data) {
        super.setData(data);

        // The gender stored at construction goes with the head image URL, so every row built by
        // this holder uses the same gender value.
        ImageLoader.loadImageWithGender(getContext(), gender, data.getHeadImage(), ivAvatar);
        // Appending an empty string turns the rank into a String, so setText receives text rather
        // than a number.
        ivIndex.setText(data.getRank()+"");
        // String concatenation converts the value, so a null nickname would be displayed as the
        // word null.
        ivNickname.setText(""+ data.getNickName());
        ivNum.setText(""+ data.getScoreStr());

        // The view type selects the shape: 0 top, 1 normal, 2 bottom, 3 all. Any other type sets
        // no background, so the row keeps whatever background it already had.
        switch (getItemViewType()){
            case 0:
                coRoot.setBackgroundResource(R.drawable.shape_rank_bg_white_top);
                break;
            case 1:
                coRoot.setBackgroundResource(R.drawable.shape_rank_bg_white_normal);
                break;
            case 2:
                coRoot.setBackgroundResource(R.drawable.shape_rank_bg_white_bottom);
                break;
            case 3:
                coRoot.setBackgroundResource(R.drawable.shape_rank_bg_white_all);
                break;
        }
    }
}
