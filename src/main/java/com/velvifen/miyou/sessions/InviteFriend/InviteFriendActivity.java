/*
 * Builds the invite-friends page. On start it asks the presenter for page data, and when
 * showInviteInfo arrives it fills in the reward text and the top-earnings list and saves the share
 * link in SP. Taps on the two WeChat buttons ask the presenter for an invite image, choosing
 * between two presenter calls by the app name. The presenter hands the bitmap back through
 * onInviteSuccess together with the "wx" or "center" type, and that type decides the share target.
 * The copy-link tap reads the link last saved by showInviteInfo, and any presenter error hides the
 * loading indicator and shows a toast.
 */
package com.velvifen.miyou.sessions.InviteFriend;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.InviteFriendInfoBean;
import com.velvifen.commonlibrary.network.bean.InviteLogBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.AppUtils;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.WxShareUtil;
import com.velvifen.miyou.sessions.InviteFriend.contract.view.InviteFriendView;
import com.velvifen.miyou.sessions.InviteFriend.presenter.InviteFriendPresenter;
import com.velvifen.miyou.sessions.InviteFriend.viewholder.InviteEarningListViewHolder;
import com.velvifen.miyou.ui.widget.dialog.DialogInviteFriendErCode;
import com.velvifen.miyou.ui.widget.dialog.DialogInviteFriendsRule;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import java.util.List;

public class InviteFriendActivity extends AbsBaseActivity<InviteFriendView, InviteFriendPresenter> implements InviteFriendView {

    @BindView(R.id.tvRewardIntegral)
    TextView tvRewardIntegral;  //获得奖励积分
    @BindView(R.id.tv_move_rule)
    TextView tvMoveRule;    //活动规则
    @BindView(R.id.tv_reward_log)
    TextView tvRewardLog;  //奖励记录
    @BindView(R.id.rvEarningsList)
    EasyRecyclerView rvEarningsList;    //收益列表
    @BindView(R.id.rlGetReward)
    RelativeLayout rlGetReward;  //领取奖励
    @BindView(R.id.ivChat)
    ImageView ivChat;   //微信分享
    @BindView(R.id.ivChatCircle)
    ImageView ivChatCircle; //微信分享圈
    @BindView(R.id.ivErWeiCode)
    ImageView ivErWeiCode;  //邀请二维码
    @BindView(R.id.ivCopyLink)
    ImageView ivCopyLink;   //复制链接

    /**
     * Assigned inside initView and appended to by showInviteInfo, so initView must run before any
     * page data is delivered.
     */
    private RecyclerArrayAdapter<InviteFriendInfoBean.TopTenDTO> earningsAdapter;//收益列表适配器

    /**
     * Opens this page from any context with a bare Intent; no extras are needed because all page
     * data is requested in initData.
     */
    public static void start2(Context context) {
        Intent intent2 = new Intent(context, InviteFriendActivity.class);
        context.startActivity(intent2);
    }

    /**
     * Sets up the earnings list with a vertical LinearLayoutManager and an adapter that builds
     * each row as an InviteEarningListViewHolder.
     */
    private void initView() {
        //收益列表
        rvEarningsList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is stored in earningsAdapter in the same expression, so later callbacks can
        // add rows without looking it up from the list view.
        rvEarningsList.setAdapterWithProgress(earningsAdapter = new RecyclerArrayAdapter<InviteFriendInfoBean.TopTenDTO>(mContext) {
            @Override
            public InviteEarningListViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new InviteEarningListViewHolder(viewGroup);
            }
        });
        rvEarningsList.setAdapterWithProgress(earningsAdapter);
        rvEarningsList.setVerticalScrollBarEnabled(false);
        rvEarningsList.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Wires each tappable view: the rule and QR-code taps open dialogs, the record tap opens
     * InviteLogActivity, and the reward and share taps go to the presenter, whose results come
     * back through the view callbacks below.
     */
    private void initListener() {
        tvMoveRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogInviteFriendsRule().show(getSupportFragmentManager());
            }
        });

        tvRewardLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteLogActivity.start(mContext);
            }
        });

        rlGetReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().loadInviteReward();
            }
        });

        // Friend share: reads the stored account and token and sends type "wx", which
        // onInviteSuccess later turns into a WECHAT_FRIEND share.
        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mkUserId = Preferences.getUserAccount();
                String userToken = Preferences.getUserToken();
                // The app-name substring check chooses which presenter request fetches the invite
                // image; both branches pass the same token, account and type.
                if (AppUtils.getAppName().contains("甜橙")) {
                    getPresenter().loadTianChengInviteImage(userToken, mkUserId, "wx");
                } else {
                    getPresenter().getBase64Data(userToken, mkUserId, "wx");
                }
            }
        });

        // Moments share works like the friend share but sends type "center"; because
        // onInviteSuccess only tests for "wx", any other type goes to WECHAT_MOMENT.
        ivChatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mkUserId = Preferences.getUserAccount();
                String userToken = Preferences.getUserToken();
                if (AppUtils.getAppName().contains("甜橙")) {
                    getPresenter().loadTianChengInviteImage(userToken, mkUserId, "center");
                } else {
                    getPresenter().getBase64Data(userToken, mkUserId, "center");
                }
            }
        });

        ivErWeiCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogInviteFriendErCode().show(getSupportFragmentManager());
            }
        });

        ivCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read from SP under "shareUrl", where showInviteInfo stores it; if
                // nothing has been stored yet, the default empty string is copied.
                String shareUrl = (String) SP.get("shareUrl", "");
                copyToClipboard(shareUrl, InviteFriendActivity.this);
            }
        });

    }

    @Override
    protected InviteFriendPresenter createPresenter() {
        return new InviteFriendPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_invite_friend;
    }

    /**
     * Order matters: views and listeners are set up first so the adapter exists, then loading is
     * shown, and showInviteInfo or onError later hides it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
        initListener();
        showLoading();
        if (AppUtils.getAppName().contains("甜橙")) {
            getPresenter().loadInvitePageInfoTianCheng();
        } else {
            getPresenter().loadInvitePageInfo();
        }
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip and then shows a success toast,
     * which appears even when the text is empty.
     */
    public void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showShortToast(context, "复制成功");
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showInviteLog(List<InviteLogBean> data) {

    }

    @Override
    public void showReward(String msg) {
        ToastUtil.showShortToast(getContext(), msg);
    }

    /**
     * Hides loading, shows the reward text and appends the top-ten rows with addAll, so any rows
     * already in the adapter are kept.
     */
    @Override
    public void showInviteInfo(InviteFriendInfoBean data) {
        hideLoading();
        tvRewardIntegral.setText(data.getReward());
        earningsAdapter.addAll(data.getTop_ten());
        // Saved here so that a later copy-link tap can read the same link back from SP.
        SP.put("shareUrl", data.getShareUrl());
    }

    /**
     * Compresses the bitmap on a new background thread, then posts back to the UI thread to start
     * the share; type "wx" shares to a friend chat and any other value shares to Moments.
     */
    @Override
    public void onInviteSuccess(Bitmap bitmap, String type) {
        hideLoading();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap2 = bitmap;
                    //压缩图片
                    final Bitmap newbitmap = WxShareUtil.compressImage(bitmap2);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (type.equals("wx")) {
                                WxShareUtil.WxBitmapShare(InviteFriendActivity.this, newbitmap, WxShareUtil.WECHAT_FRIEND);
                            } else {
                                WxShareUtil.WxBitmapShare(InviteFriendActivity.this, newbitmap, WxShareUtil.WECHAT_MOMENT);
                            }
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides loading and shows the message; joining it to an empty string turns a null message into
     * the text "null" instead of failing.
     */
    @Override
    public void onError(String errMessage, int errCode) {
        hideLoading();
        ToastUtil.showShortToast(this, "" + errMessage);
    }
}
