/*
 * Binds one task entry of the reward info to a list row: it loads the icon, shows the title and
 * the amount prefixed with "+", and sets the action button from the task status. A click then acts
 * on the status read at click time. Status -1 opens the task's router through WebBeanTypeUtil,
 * status 0 posts a TaskRewardEvent on the default EventBus for another component to claim the
 * reward, and status 1 shows a toast.
 */
package com.velvifen.miyou.sessions.wellbeingReward.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.network.bean.WellBeingRewardInfo;
import com.velvifen.commonlibrary.ui.widget.webview.WebBeanTypeUtil;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.wellbeingReward.event.TaskRewardEvent;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTaskViewHolder extends BaseViewHolder<WellBeingRewardInfo.TasksDTO> {

    @BindView(R.id.ivTaskLogo)
    ImageView ivTaskLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivGiftLogo)
    ImageView ivGiftLogo;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.tvGiftNum)
    TextView tvGiftNum;
    @BindView(R.id.btnTask)
    Button btnTask;

    public RegisterTaskViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_task_register_list);
        // Fills the @BindView fields from the inflated row; they stay null until this runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(WellBeingRewardInfo.TasksDTO task) {
        super.setData(task);
        // The default image is requested as a thumbnail, so it shows while the task icon loads.
        Glide.with(getContext())
                .load(task.getIcon())
                .thumbnail(Glide.with(ivTaskLogo).load(R.mipmap.img_defaultimg))
                .into(ivTaskLogo);

        tvTitle.setText(task.getTitle());
        // For example, a num of 5 displays as "+5".
        tvGiftNum.setText("+" + task.getNum());

        // A status other than -1, 0 or 1 leaves the button's text and enabled state as this
        // recycled holder last set them.
        if (task.getStatus() == -1) { //未完成
            btnTask.setText("去完成");
            btnTask.setEnabled(true);
        } else if (task.getStatus() == 0) { //可以领取
            btnTask.setText("领取奖励");
            btnTask.setEnabled(true);
        } else if (task.getStatus() == 1) { //已完成
            btnTask.setText("已完成");
            btnTask.setEnabled(false);
        }

        btnTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again on click rather than captured at binding, so a task
                // object changed after binding decides the action.
                if (task.getStatus() == -1) { //未完成
                    JSONObject jsonObject = new JSONObject();

                    try {
                        jsonObject.put("url", task.getRouter());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // If put throws, the exception is only printed and an empty JSON object string
                    // is passed on.
                    WebBeanTypeUtil.jumpActivity(jsonObject.toString(), getContext());
                } else if (task.getStatus() == 0) { //可以领取
                    EventBus.getDefault().post(new TaskRewardEvent(task));
                } else if (task.getStatus() == 1) { //已完成
                    // setData disables the button for status 1, so this branch runs only if the
                    // status became 1 after binding.
                    ToastUtil.showShortToast(getContext(), "任务已完成");
                }
            }
        });
    }
}
