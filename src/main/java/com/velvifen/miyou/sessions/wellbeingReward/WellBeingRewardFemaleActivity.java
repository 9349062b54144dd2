/*
 * Shows registration and daily task lists with income, balance and gift totals, plus invite-code
 * entry and a withdraw button. Each onResume shows loading and asks WellbeingRewardPresenter for
 * the task list. showWellBeingInfo then refills both adapters and the text views and decides which
 * sections are visible. Task claims arrive as TaskRewardEvent posts and go to the presenter, whose
 * onRewardClaimResult triggers a fresh load. EventBus registration happens in initData and is
 * undone in onDestroy.
 */
package com.velvifen.miyou.sessions.wellbeingReward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.WellBeingRewardInfo;
import com.velvifen.commonlibrary.network.bean.dialog.SignInBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignRewardBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.webview.WebBeanTypeUtil;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.wellbeingReward.view.WellBeingRewardView;
import com.velvifen.miyou.sessions.wellbeingReward.event.TaskRewardEvent;
import com.velvifen.miyou.sessions.wellbeingReward.presenter.WellbeingRewardPresenter;
import com.velvifen.miyou.sessions.wellbeingReward.viewHolder.RegisterTaskViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WellBeingRewardFemaleActivity extends AbsBaseActivity<WellBeingRewardView, WellbeingRewardPresenter> implements WellBeingRewardView, WebBeanTypeUtil.SystemMessageFlag {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvYesInCome)
    TextView tvYesInCome;
    @BindView(R.id.tvDIncome)
    TextView tvDIncome;
    @BindView(R.id.tvMIncome)
    TextView tvMIncome;
    @BindView(R.id.tvCoinNum)
    TextView tvCoinNum;
    @BindView(R.id.tvTaoHuaNum)
    TextView tvTaoHuaNum;
    @BindView(R.id.llInvite)
    LinearLayout llInvite;
    @BindView(R.id.llTopSummery)
    View llTopSummery;
    @BindView(R.id.edtInviteCode)
    EditText edtInviteCode;
    @BindView(R.id.btnClearInviteCode)
    Button btnClearInviteCode;
    @BindView(R.id.btnInputInviteCde)
    Button btnInputInviteCde;
    @BindView(R.id.btnWithDraw)
    Button btnWithDraw;
    @BindView(R.id.rvRegisterTask)
    EasyRecyclerView rvRegisterTask;
    @BindView(R.id.rvDailyTask)
    EasyRecyclerView rvDailyTask;

    /**
     * Created in initView, which initData runs, and refilled completely by each showWellBeingInfo.
     */
    private RecyclerArrayAdapter<WellBeingRewardInfo.TasksDTO> registerTaskAdapter, dailyTaskAdapter;

    /**
     * No extras are passed; everything shown comes from the load in onResume.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WellBeingRewardFemaleActivity.class));
    }

    @Override
    protected WellbeingRewardPresenter createPresenter() {
        return new WellbeingRewardPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_well_being_reward_famale;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);
        // This check avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        // Every presenter failure lands here, and the message is shown as given.
        hideLoading();
        ToastUtil.s(mContext, message);
    }

    @Override
    public void onSignInResult(BaseResult<Object> result) {
        hideLoading();
        // Hides the invite section whatever the result says, then toasts its desc.
        llInvite.setVisibility(View.GONE);
        ToastUtil.s(mContext, result.desc);
    }

    @Override
    public void onRewardClaimResult(BaseResult<Object> result) {
        // The list is requested again rather than patched, so a claimed task's new state comes
        // from the reload.
        hideLoading();
        getPresenter().loadTaskList();
    }

    @Override
    public void showWellBeingInfo(WellBeingRewardInfo wellBeingInfo) {
        hideLoading();

        // Calling clear before addAll replaces the rows, so the reload on every resume and after
        // each claim does not duplicate them.
        registerTaskAdapter.clear();
        registerTaskAdapter.addAll(wellBeingInfo.getTasks());

        dailyTaskAdapter.clear();
        dailyTaskAdapter.addAll(wellBeingInfo.getDailyTasks());

        tvYesInCome.setText(wellBeingInfo.getW_income().getYes_income());
        tvDIncome.setText(wellBeingInfo.getW_income().getD_income());
        tvMIncome.setText(wellBeingInfo.getW_income().getM_income());

        // Concatenating with an empty string turns these into text; setText given an int would
        // look the value up as a string resource id.
        tvCoinNum.setText(wellBeingInfo.getBalance() + "");
        tvTaoHuaNum.setText(wellBeingInfo.getGift() + "");

        if (wellBeingInfo.isShow_invite_code()) {
            llInvite.setVisibility(View.VISIBLE);
        } else {
            llInvite.setVisibility(View.GONE);
        }
        // The summary and withdraw button show only when the stored gender equals FEMALE's string
        // form, cert is true, and check mode is off. A female user with cert in check mode sees
        // neither.
        boolean cert = GenderEnum.FEMALE.toString().equals(Preferences.getUserGender()) && wellBeingInfo.isCert() && !SP.isCheckMode();
        llTopSummery.setVisibility(cert ? View.VISIBLE : View.GONE);
        btnWithDraw.setVisibility(cert ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSignReward(SignRewardBean result) {

    }

    @Override
    public void showSignInList(SignInBean signInBean) {

    }

    @Override
    public void showRewardDetail(SignRewardBean signDetailBean) {

    }


    private void initListener() {
        ivBack.setOnClickListener(view -> finish());
        btnWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the withdraw address from H5RouterUtil in the in-app web view.
                WebViewActivity.startWebView(mContext, H5RouterUtil.getWithdrawUrl()
                        , "提现");
            }
        });
        btnInputInviteCde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code is trimmed first, so one made only of spaces gets the prompt toast
                // instead of a request.
                String inviteCode = edtInviteCode.getText().toString().trim();
                if (!TextUtils.isEmpty(inviteCode)) {
                    getPresenter().submitInviteCode(inviteCode);
                } else {
                    ToastUtil.s(mContext, "请填写邀请码");
                }

            }
        });
        btnClearInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInviteCode.setText("");
            }
        });
    }


    private void initView() {

        rvRegisterTask.setLayoutManager(new LinearLayoutManager(mContext));
        // Both lists use RegisterTaskViewHolder for every row, whatever the view type.
        registerTaskAdapter = new RecyclerArrayAdapter<WellBeingRewardInfo.TasksDTO>(mContext) {
            @Override
            public RegisterTaskViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RegisterTaskViewHolder(parent);
            }
        };
        rvRegisterTask.setAdapterWithProgress(registerTaskAdapter);
        rvRegisterTask.setAdapterWithProgress(registerTaskAdapter);
        rvRegisterTask.setVerticalScrollBarEnabled(false);
        rvRegisterTask.setHorizontalScrollBarEnabled(false);


        rvDailyTask.setLayoutManager(new LinearLayoutManager(mContext));
        dailyTaskAdapter = new RecyclerArrayAdapter<WellBeingRewardInfo.TasksDTO>(mContext) {
            @Override
            public RegisterTaskViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RegisterTaskViewHolder(parent);
            }
        };
        rvDailyTask.setAdapterWithProgress(dailyTaskAdapter);
        rvDailyTask.setAdapterWithProgress(dailyTaskAdapter);
        rvDailyTask.setVerticalScrollBarEnabled(false);
        rvDailyTask.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Sticky delivery means an event posted before registration still arrives when the activity
     * registers. MAIN keeps the handler on the UI thread, and only the task's id is sent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetTaskRewardEvent(TaskRewardEvent taskRewardEvent) {
        getPresenter().submitTaskReward(taskRewardEvent.getTask().getId());
    }

    @Override
    protected void onResume() {
        // Loading is shown and the list reloaded on every resume, so coming back from the withdraw
        // page refreshes the totals.
        super.onResume();
        showLoading();
        getPresenter().loadTaskList();
    }
}
