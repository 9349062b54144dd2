/*
 * Runs the welfare screen with a sign-in calendar, a registration task list and a daily task list,
 * all filled from presenter callbacks. Each onResume shows a loader and asks
 * WellbeingRewardPresenter for the sign list and the task list, and whichever callback arrives
 * hides the loader. Once the sign data arrives, the sign button chooses between a retroactive
 * sign-in dialog and a plain sign-in. Reward claims arrive as sticky TaskRewardEvent posts on the
 * main thread and go to the presenter, after which the task list reloads. The activity registers
 * with EventBus in initData and unregisters in onDestroy.
 */
package com.velvifen.miyou.sessions.wellbeingReward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.WellBeingRewardInfo;
import com.velvifen.commonlibrary.network.bean.dialog.SignInBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignRewardBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.ui.widget.webview.WebBeanTypeUtil;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.wellbeingReward.event.TaskRewardEvent;
import com.velvifen.miyou.sessions.wellbeingReward.view.WellBeingRewardView;
import com.velvifen.miyou.sessions.wellbeingReward.presenter.WellbeingRewardPresenter;
import com.velvifen.miyou.sessions.wellbeingReward.viewHolder.RegisterTaskViewHolder;
import com.velvifen.miyou.sessions.wellbeingReward.viewHolder.SignListViewHolder;
import com.velvifen.miyou.ui.widget.dialog.DialogSignInReward;
import com.velvifen.miyou.ui.widget.dialog.RetroactiveDialog;
import com.velvifen.miyou.ui.widget.dialog.RetroactiveSuccessDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description :福利任务
 */
public class WellbeingRewardActivity extends AbsBaseActivity<WellBeingRewardView, WellbeingRewardPresenter> implements WellBeingRewardView, WebBeanTypeUtil.SystemMessageFlag {

    /**
     * These view fields are filled by WellbeingRewardActivity_ViewBinding and set back to null on
     * unbind, so they are valid only while the binding is live.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvAlreadySign)
    TextView tvAlreadySign;
    /**
     * Despite its name this is an ImageView, and showSignInList swaps its icon between the signed,
     * unsigned and retroactive images.
     */
    @BindView(R.id.tvSign)
    ImageView tvSign;
    @BindView(R.id.rvSignList)
    EasyRecyclerView rvSignList;
    @BindView(R.id.rvRegisterTask)
    EasyRecyclerView rvRegisterTask;
    @BindView(R.id.rvDailyTask)
    EasyRecyclerView rvDailyTask;
    @BindView(R.id.iv_avatar)
    NiceImageView iv_avatar;
    /**
     * A new signAdapter is built on every showSignInList call, while the two task adapters are
     * created once in initView and then only refilled.
     */
    private RecyclerArrayAdapter<SignInBean.Reward> signAdapter;
    private RecyclerArrayAdapter<WellBeingRewardInfo.TasksDTO> registerTaskAdapter;
    private RecyclerArrayAdapter<WellBeingRewardInfo.TasksDTO> dailyTaskAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_wellbeing_reward;
    }

    @Override
    protected WellbeingRewardPresenter createPresenter() {
        return new WellbeingRewardPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The avatar loads only when a header image is stored, so an empty preference leaves the
        // layout's default image.
        if (!TextUtils.isEmpty(Preferences.getUserHeaderImage())) {
            ImageLoader.loadImage(mContext, Preferences.getUserHeaderImage(), iv_avatar);
        }
        // initView must run before any presenter callback, because showWellBeingInfo calls clear
        // and addAll on the task adapters it creates.
        initView();
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(v -> finish());
        // This first listener only does a plain sign-in, and showSignInList replaces it once the
        // sign data has loaded.
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().requestSignIn();
            }
        });
    }

    private void initView() {
        rvRegisterTask.setLayoutManager(new LinearLayoutManager(mContext));
        // Both task lists build their rows with RegisterTaskViewHolder, so each list differs only
        // in the data it is given.
        rvRegisterTask.setAdapterWithProgress(registerTaskAdapter = new RecyclerArrayAdapter<WellBeingRewardInfo.TasksDTO>(mContext) {
            @Override
            public RegisterTaskViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RegisterTaskViewHolder(parent);
            }
        });
        rvRegisterTask.setAdapterWithProgress(registerTaskAdapter);
        rvRegisterTask.setVerticalScrollBarEnabled(false);
        rvRegisterTask.setHorizontalScrollBarEnabled(false);
        rvDailyTask.setLayoutManager(new LinearLayoutManager(mContext));
        rvDailyTask.setAdapterWithProgress(dailyTaskAdapter = new RecyclerArrayAdapter<WellBeingRewardInfo.TasksDTO>(mContext) {
            @Override
            public RegisterTaskViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RegisterTaskViewHolder(parent);
            }
        });
        rvDailyTask.setAdapterWithProgress(dailyTaskAdapter);
        rvDailyTask.setVerticalScrollBarEnabled(false);
        rvDailyTask.setHorizontalScrollBarEnabled(false);

    }

    /**
     * Opens the screen with the given string stored under the "taoHuaNum" extra.
     */
    public static void start(Context context,String taoHuaNum) {
        Intent starter = new Intent(context, WellbeingRewardActivity.class);
        starter.putExtra("taoHuaNum",taoHuaNum);
        context.startActivity(starter);
    }

    @Override
    public void onSignInResult(BaseResult<Object> result) {

    }

    /**
     * After a claim succeeds, only the task list reloads so the claimed state shows, and the sign
     * calendar is left as it was.
     */
    @Override
    public void onRewardClaimResult(BaseResult<Object> result) {
        hideLoading();
        getPresenter().loadTaskList();
    }

    /**
     * After a plain sign-in, both lists reload to show the new state, and the reward bean is shown
     * in a dialog.
     */
    @Override
    public void showSignReward(SignRewardBean bean) {
        hideLoading();
        getPresenter().loadSignList();
        getPresenter().loadTaskList();
        DialogSignInReward dialogFragment = new DialogSignInReward(bean);
        dialogFragment.show(getSupportFragmentManager());

    }

    /**
     * tvAlreadySign shows signIn.index as text, and the icon is chosen in two steps. For example,
     * with isSign true and a retroactive sign-in offered, the signed icon loads first and then the
     * retroactive icon replaces it, because that check runs last.
     */
    @Override
    public void showSignInList(SignInBean signIn) {
        hideLoading();
        tvAlreadySign.setText(String.valueOf(signIn.index));
        if (signIn.isSign) {
            ImageLoader.loadImage(mContext, R.mipmap.fulirenwu_icon_yiqiandao, tvSign);
        } else {
            ImageLoader.loadImage(mContext, R.mipmap.fulirenwu_icon_weiqiandao, tvSign);
        }
        if (signIn.isShowReplenishSign()) {
            ImageLoader.loadImage(mContext, R.mipmap.fulirenwu_icon_buqiandao, tvSign);
        }
        // The listener captures this signIn, so a click acts on the state from the latest load
        // rather than the first one.
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retroactive sign-in when offered, otherwise a normal sign-in
                if (signIn.isShowReplenishSign()){
                    RetroactiveDialog retroactiveDialog = new RetroactiveDialog();
                    retroactiveDialog.setData(signIn.getReplenishSignConfig());
                    // Confirming starts the retroactive request and then closes the dialog, and
                    // the result arrives in showRewardDetail.
                    retroactiveDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().requestRetroactiveSign();
                            retroactiveDialog.dismiss();
                        }
                    });
                    retroactiveDialog.show(getSupportFragmentManager());
                }else {
                    getPresenter().requestSignIn();
                }
            }
        });
        // Seven columns lay the rewards out in rows of seven, so seven rewards fill one row and
        // ten take two rows.
        rvSignList.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvSignList.setAdapterWithProgress(signAdapter = new RecyclerArrayAdapter<SignInBean.Reward>(mContext) {
            @Override
            public SignListViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each view holder gets the signed flag and the whole reward list as well as its
                // own item.
                return new SignListViewHolder(parent, signIn.isSign,signIn.getRewards());
            }
        });
        rvSignList.setAdapterWithProgress(signAdapter);
        rvSignList.setVerticalScrollBarEnabled(false);
        rvSignList.setHorizontalScrollBarEnabled(false);
        // Clearing before addAll replaces the content, so a reload never appends duplicate days.
        signAdapter.clear();
        signAdapter.addAll(signIn.getRewards());
    }

    /**
     * Handles the result of a retroactive sign-in. Both lists reload whatever the result, but the
     * success dialog shows only when the server returned a bean.
     */
    @Override
    public void showRewardDetail(SignRewardBean bean) {
        hideLoading();
        getPresenter().loadSignList();
        getPresenter().loadTaskList();
        if (bean!=null){
            RetroactiveSuccessDialog retroactiveSuccessDialog = new RetroactiveSuccessDialog();
            retroactiveSuccessDialog.setData(bean);
            retroactiveSuccessDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Failures from any presenter request end here: the loader is hidden and the message is
     * toasted.
     */
    @Override
    public void onError(String message, int errorCode) {
        hideLoading();
        ToastUtil.s(mContext, message);
    }

    /**
     * Because the subscription is sticky, the latest TaskRewardEvent posted before registration is
     * delivered as soon as initData registers. Each event sends only the task id to the presenter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetTaskRewardEvent(TaskRewardEvent taskRewardEvent) {
        getPresenter().submitTaskReward(taskRewardEvent.getTask().getId());
    }

    /**
     * Reloading on every resume refreshes the lists after returning from another screen.
     * showLoading here is matched by hideLoading in the first callback to arrive.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        getPresenter().loadSignList();
        getPresenter().loadTaskList();
    }

    /**
     * getTasks fills the registration list and getDailyTasks fills the daily list, and each list
     * is cleared first so a reload replaces its rows.
     */
    @Override
    public void showWellBeingInfo(WellBeingRewardInfo wellBeingRewardInfo) {
        hideLoading();
        registerTaskAdapter.clear();
        registerTaskAdapter.addAll(wellBeingRewardInfo.getTasks());

        dailyTaskAdapter.clear();
        dailyTaskAdapter.addAll(wellBeingRewardInfo.getDailyTasks());
    }
}
