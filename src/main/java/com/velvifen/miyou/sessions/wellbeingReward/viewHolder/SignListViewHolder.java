/*
 * Renders one day of the sign-in reward list as a day label and one of three icons. The icon is
 * chosen from the day's sign flag, the lock flag fixed at construction, and the sign flag of the
 * previous day in the shared reward list.
 */
package com.velvifen.miyou.sessions.wellbeingReward.viewHolder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.dialog.SignInBean;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

import java.util.List;

/**
 * 签到列表
 */
public class SignListViewHolder extends BaseViewHolder<SignInBean.Reward> {

    @BindView(R.id.ivSign)
    ImageView ivSign;
    @BindView(R.id.tvSignTitle)
    TextView tvSignTitle;

    private List<SignInBean.Reward> rewardList;
    private final boolean isLocked;

    /**
     * @param parent   容器
     * @param isLocked true 锁定状态， false 可签到
     */
    public SignListViewHolder(ViewGroup parent, boolean isLocked, List<SignInBean.Reward> rewardList) {
        super(parent, R.layout.item_task_sign_list_new);
        ButterKnife.bind(this, itemView);
        this.isLocked = isLocked;
        // The list must hold the same items in the same order as the adapter data, because setData
        // indexes it by this holder's data position.
        this.rewardList = rewardList;
    }

    @Override
    public void setData(SignInBean.Reward data) {
        super.setData(data);
        // For day 3 the label reads "3天".
        tvSignTitle.setText(String.format("%d天", data.getDay()));

        if (data.isSign()) { //是否签到，true 已签
            ImageLoader.loadImage(getContext(), R.mipmap.well_already_sign, ivSign);
        } else {
            if (isLocked) { //锁定状态
                ImageLoader.loadImage(getContext(), R.mipmap.well_un_sign, ivSign);
            } else { //可签到状态
                // When unlocked, only position 0 or a day right after a signed one gets the
                // signable icon. For example, with days [signed, signed, unsigned, unsigned],
                // position 2 gets well_need_bu_sign and position 3 gets well_un_sign.
                if (getDataPosition() >= 1 && rewardList.get(getDataPosition() - 1).isSign()) {
                    //前一个已签到，当前可签到
                    ImageLoader.loadImage(getContext(), R.mipmap.well_need_bu_sign, ivSign);
                } else if (getDataPosition() == 0) { //第一个可签到
                    ImageLoader.loadImage(getContext(), R.mipmap.well_need_bu_sign, ivSign);
                } else {
                    ImageLoader.loadImage(getContext(), R.mipmap.well_un_sign, ivSign);
                }
            }
        }

    }
}
