/*
 * Shows a sign-in dialog with a grid of daily rewards, a sign button and a close text. Callers set
 * the SignInBean and the sign listener before the view is bound. bindView then wires both buttons
 * and, when a bean exists, fills a three-column RecyclerView through SignInRewardAdapter. The
 * adapter picks each cell's look from the reward's signed state and from a flag that marks the
 * first unsigned reward as the current day.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.dialog.SignInBean;
import com.velvifen.commonlibrary.ui.widget.alert.BaseAlert;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

public class DialogSignIn extends BaseAlert {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_close)
    TextView tvClose;

    @BindView(R.id.tvSign)
    ImageView tvSign;

    /**
     * Read only in bindView; if setBean has not been called beforehand, the grid gets no layout
     * manager or adapter and shows nothing.
     */
    private SignInBean bean;
    private View.OnClickListener clickListener;

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sign_in;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        tvSign.setOnClickListener(clickListener);
        tvClose.setOnClickListener(v -> dismiss());

        if(bean!=null) {
            List<SignInBean.Reward> data = bean.getRewards();
            if(data==null)
                data = new ArrayList<>();
            // Lists of seven or more are cut to their first six rewards, two full rows of the
            // three-column grid; for example, 7 rewards keep indices 0 to 5. Six or fewer pass
            // through unchanged, and a null list has already become empty.
            if(data.size()>=7) {
                data = data.subList(0, 6);
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            SignInRewardAdapter adapter = new SignInRewardAdapter(data);
            mRecyclerView.setAdapter(adapter);
        }
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setBean(SignInBean bean) {
        this.bean = bean;
    }

    static class SignInRewardAdapter extends BaseQuickAdapter<SignInBean.Reward, BaseViewHolder> {

        // The first unsigned day is shown as the current day
        private boolean currentDayPending = true;

        public SignInRewardAdapter(@Nullable List<SignInBean.Reward> data) {
            super(R.layout.item_sign_in, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SignInBean.Reward item) {
            ImageView imageView = helper.getView(R.id.sdv_gift);
            TextView tvTop = helper.getView(R.id.tv_top);
            ConstraintLayout itemContainer = helper.getView(R.id.item_container);
            // Three cases are checked in order. A signed reward gets the signed background and no
            // label. The first unsigned reward bound gets the current-day background and clears
            // the flag. Every later unsigned reward gets the plain background with the label 第N天
            // (day N). For days 1–2 signed and 3–6 unsigned, day 3 is marked current and days 4 to
            // 6 show their labels.
            if(item.isSign()){
                itemContainer.setBackgroundResource(R.mipmap.home_signed_item_bg);
                tvTop.setVisibility(View.GONE);
            } else if(currentDayPending) {
                itemContainer.setBackgroundResource(R.mipmap.home_unsign_item_bg_curr_day);
                currentDayPending = false;
                tvTop.setVisibility(View.GONE);
            } else {
                itemContainer.setBackgroundResource(R.mipmap.home_unsign_item_bg);
                tvTop.setText("第"+item.getDay()+"天");
                tvTop.setVisibility(View.VISIBLE);
            }
        }
    }
}
