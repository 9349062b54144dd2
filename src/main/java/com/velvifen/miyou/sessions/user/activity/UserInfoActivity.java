/*
 * Shows a user profile screen, either the signed-in user's own or someone else's, decided by
 * comparing the "account" intent extra with the stored account. initData reads the id and wires
 * the views and click handlers once, and every onResume reloads details through
 * AlbumEditPresenter. showUserDetails stores the result in the shared userDetails field and
 * rebuilds the banner, thumbnail strip, badges, info chips, hobby tags, dynamics grid and, on the
 * own profile, the album grid. Click handlers read userDetails at tap time and send follow,
 * blacklist, upload and chat-room requests to the presenter, whose callbacks update the bean and
 * the matching views.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.AlbumModel;
import com.velvifen.commonlibrary.network.bean.AudioVideoEvent;
import com.velvifen.commonlibrary.network.bean.ImChatRoomBean;
import com.velvifen.commonlibrary.network.bean.MediaDataBean;
import com.velvifen.commonlibrary.network.bean.UserDetailsBean;
import com.velvifen.commonlibrary.network.bean.enums.OpTypeEnum;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.RTextView;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonNormalDialog;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.commonlibrary.util.audio.VoiceListener;
import com.velvifen.commonlibrary.util.audio.VoiceManager;
import com.velvifen.commonlibrary.util.audio.VoiceTask;
import com.velvifen.miyou.modules.dynamic.adapter.ImageAdapter;
import com.velvifen.miyou.sessions.album.GalleryAdvancedActivity;
import com.velvifen.miyou.sessions.album.adapter.MeAlbumShowAdapter;
import com.velvifen.miyou.sessions.album.presenter.AlbumEditPresenter;
import com.velvifen.miyou.sessions.album.event.AlbumMessageEvent;
import com.velvifen.miyou.sessions.info.bean.BaseInfoItem;
import com.velvifen.miyou.sessions.view.ChatRoomView;
import com.velvifen.miyou.sessions.user.adapter.BaseInfoAdapter;
import com.velvifen.miyou.sessions.user.adapter.banner.UserDetailBannerAdapter;
import com.velvifen.miyou.sessions.user.viewholder.UserInfoImageViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.widget.dialog.BaseBottomDialog;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.helper.Logger;
import ui.keyboard.StatusBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the MVP view that AlbumEditPresenter reports back to, and as the listener that
 * AlbumMessageEvent calls when album items are added, deleted or updated elsewhere.
 */
public class UserInfoActivity extends AbsBaseActivity<ChatRoomView, AlbumEditPresenter> implements ChatRoomView, AlbumMessageEvent.AlbumChangeListener {

    @BindView(R.id.rcDynamic)
    RecyclerView rcDynamic;
    @BindView(R.id.btn_add_black)
    LinearLayout ll_black;
    @BindView(R.id.et_dynamic_more)
    TextView tvDynamicMore;
    @BindView(R.id.cl_dynamic)
    View clDynamic;
    @BindView(R.id.cl_photo)
    ConstraintLayout clPhoto;
    @BindView(R.id.tv_page_title)
    TextView tobTitle;
    @BindView(R.id.toolbar_2)
    Toolbar toolbar2;
    @BindView(R.id.btn_toolbar_back)
    ImageView tobBack;
    @BindView(R.id.btn_toolbar_more)
    ImageView tobMore;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.layout_online_status)
    LinearLayout llIsOnline;
    @BindView(R.id.iv_online_status)
    ImageView ivOnline;
    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;

    @BindView(R.id.iv_sex)
    TextView ivSex;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.scroll_root)
    NestedScrollView scrollRoot;
    @BindView(R.id.rc_image)
    EasyRecyclerView rvUserImageShow;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_chat_message)
    TextView tvChatMessage;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_call_video)
    LinearLayout llCallVideo;
    @BindView(R.id.lynoimg)
    LinearLayout lynoimg;
    @BindView(R.id.iv_accost)
    ImageView ivAccost;
    @BindView(R.id.tv_accost)
    TextView tvAccost;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;


    @BindView(R.id.banner)
    Banner banner;

    /**
     * Created once in initView and kept across reloads, while its banner click listener is
     * replaced on every bind so that it captures the latest image list.
     */
    private UserDetailBannerAdapter bannerAdapter;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_accountId)
    TextView tvAccountId;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.btn_add_photo)
    TextView btnAlbumAdd;
    @BindView(R.id.flow_userinfo)
    FlowLayout flUserInfo;
    @BindView(R.id.user_hobby_layout)
    FlowLayout flHobby;
    @BindView(R.id.ll_cer)
    LinearLayout llCer;
    @BindView(R.id.iv_real_people)
    ImageView ivRealPeople;
    @BindView(R.id.iv_real_cert)
    ImageView ivRealCert;
    @BindView(R.id.iv_video_cert)
    ImageView ivVideoCert;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;

    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;

    /**
     * Id of the profile being shown, read from the "account" extra with 0 as the default when the
     * extra is missing; every presenter request on this screen targets it.
     */
    private int accountId;
    /**
     * Set once in initData before initView and initListener run, so both the visible sections and
     * the set of registered listeners are fixed for the lifetime of the activity.
     */
    private boolean isSelf = false;
    /**
     * Stays null until the first successful load; the follow button, the options sheet and the
     * album picker return early while it is null, and later loads replace it.
     */
    private UserDetailsBean userDetails;
    /**
     * Rebuilt on every bind in which the user has at least one album photo, so it never carries
     * items left over from an earlier load.
     */
    private RecyclerArrayAdapter<AlbumModel> imageAdapter;
    /**
     * Assigned only by setupAlbumGrid, which runs only on the own profile, and that is the only
     * case in which onAlbumChanged is registered to refresh it.
     */
    protected MeAlbumShowAdapter albumAdapter;
    /**
     * Created lazily on the first own-profile bind and registered as a lifecycle observer; the
     * null check in bindUserDetails keeps repeated binds from registering it twice.
     */
    private AlbumMessageEvent albumMessageEvent;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;

    @BindView(R.id.tv_more_photo)
    TextView tvMorePhoto;
    @BindView(R.id.empty_hobby)
    LinearLayout llEmptyHobby;
    @BindView(R.id.user_like)
    RelativeLayout userLike;


    // 语音部分
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.ll_other_voice)
    LinearLayout llOtherVoice;
    @BindView(R.id.ll_my_self)
    LinearLayout llMyself;
    @BindView(R.id.iv_myself_mark)
    ImageView ivMyselfMark;
    @BindView(R.id.iv_play_status)
    ImageView tvPlayStatue;

    /**
     * Shows the inline blacklist button only while the viewed user is blacklisted, and hides it
     * otherwise. It reads userDetails without a null check, so callers invoke it only after
     * details have been stored.
     */
    private void refreshBlackButton() {
        if (userDetails.isBlack) {
            ll_black.setVisibility(View.VISIBLE);
            ll_black.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The operation is chosen when the button is tapped, not when the listener is
                    // attached, so a tap sends del while isBlack is true and add after the flag
                    // has been cleared.
                    getPresenter().addOrRemoveBlackList(userDetails.isBlack() ? OpTypeEnum.del : OpTypeEnum.add, accountId);
                }
            });
        } else {
            ll_black.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the id under "account", the same key initData reads back with getIntExtra.
     */
    public static void open(Context context, int account) {
        Intent intent = new Intent();
        intent.setClass(context, UserInfoActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    /**
     * setCompoundDrawables draws nothing until the drawable has bounds, so they are set to its
     * minimum size before it is placed above the follow label.
     */
    private void updateAttentionIcon(boolean collected) {
        Drawable drawable = getResources().getDrawable(collected ? R.mipmap.mine_ic_attention_selector : R.mipmap.mine_ic_attention_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAttention.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Limits the picker to the album slots that are still free out of 8; for example, a user with
     * 3 photos may pick up to 5 more. Cancelling only logs, and a result shows the loading state
     * before uploading with the "user" tag.
     */
    private void openAlbumPicker() {
        if (userDetails == null) {
            return;
        }
        List<AlbumModel> userImages = userDetails.getUserImages();
        int imageSize = userImages == null ? 0 : userImages.size();
        UploadUtils.getInstance().enableCrop(false).create(this, PictureMimeType.ofImage(), 8 - imageSize)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        Log.i(TAG, "PictureSelector Cancel");
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        showLoading();
                        getPresenter().uploadMedia(result, "user");
                    }
                });
    }

    /**
     * Called once from initData. Handlers that depend on profile data read userDetails when
     * tapped, so they always use the most recent load rather than the state at registration time.
     */
    private void initListener() {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the toolbar
        // title keeps the GONE state that initView gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollRoot.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The toolbar title appears as soon as the content scrolls by any amount and
                    // hides again at the top; for example, scrollY 250 gives alpha 2.5, which is
                    // capped at 1, and the title is shown.
                    float maxHeight = 100;
                    float alpha = scrollY / maxHeight;
                    if (alpha > 1) {
                        alpha = 1;
                    }
                    if (alpha <= 1) {
                        tobTitle.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
        // The options sheet is inflated afresh on every tap, so its label reads "取消拉黑" or "拉黑"
        // according to the current isBlack value, and nothing opens before the first load.
        tobMore.setOnClickListener((view) -> {
            if (userDetails == null) {
                return;
            }
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_userinfo_option, null, false);
            BaseBottomDialog optionDialog = new BaseBottomDialog(this, BaseBottomDialog.LocationView.BOTTOM);
            optionDialog.setView(inflate);
            TextView tvBlack = (TextView) inflate.findViewById(R.id.tv_black);
            tvBlack.setText(userDetails.isBlack() ? "取消拉黑" : "拉黑");
            inflate.findViewById(R.id.ll_black).setOnClickListener((view2) -> {
                // Adding someone to the blacklist first asks for confirmation in a separate
                // dialog, while removing them is sent straight away; the options sheet closes in
                // both cases.
                if (!userDetails.isBlack) {
                    CommonNormalDialog mCommonNormalDialog = new CommonNormalDialog(this, R.style.loading_dialog);
                    mCommonNormalDialog.show();
                    mCommonNormalDialog.setTvTitle("确定要将对方加入黑名单？");
                    mCommonNormalDialog.setTvContent("黑名单在“我的-设置-黑名单管理”");
                    mCommonNormalDialog.getTvCancle().setOnClickListener((view3) -> {
                        mCommonNormalDialog.dismiss();
                    });
                    mCommonNormalDialog.getTvSure().setText("拉黑");
                    mCommonNormalDialog.getTvSure().setOnClickListener((view3) -> {
                        // isBlack is read again here, so the request still matches the flag even
                        // if it changed while the confirmation dialog was open.
                        getPresenter().addOrRemoveBlackList(userDetails.isBlack() ? OpTypeEnum.del : OpTypeEnum.add, accountId);
                        mCommonNormalDialog.dismiss();
                    });
                } else {
                    getPresenter().addOrRemoveBlackList(userDetails.isBlack() ? OpTypeEnum.del : OpTypeEnum.add, accountId);
                }

                optionDialog.dismiss();
            });
            inflate.findViewById(R.id.ll_report).setOnClickListener((view2) -> {
                // Reporting is handled on its own screen, which receives only the account id; the
                // sheet closes right after it is launched.
                UserReportActivity.launch(getContext(), accountId);
                optionDialog.dismiss();
            });
            inflate.findViewById(R.id.tv_cancel).setOnClickListener((view2) -> {
                optionDialog.dismiss();
            });

            optionDialog.show();

        });
        tobBack.setOnClickListener((view) -> {
            finish();
        });
        tvChatMessage.setOnClickListener((view) -> {
            // The peer-to-peer chat session id is the numeric account id turned into a string.
            NimUIKit.startP2PSession(this, accountId + "");
            //用户资料页-发私信-埋点
            UmengEventUtil.onEvent(BaseApp.getInstance(), "user_detail_sixin");
        });
        // Calling does not start at once: the presenter first loads chat-room data for this
        // account, and showChatRoom then offers audio and video with their prices.
        llCallVideo.setOnClickListener((view) -> {
            getPresenter().loadImChatRoom(accountId);
        });

        tvAttention.setOnClickListener((view) -> {
            if (userDetails != null) {
                // Toggles the follow state, sending del when the user is already followed and add
                // otherwise; the result comes back through onOpType, which updates the flag and
                // the icon.
                getPresenter().updateAttention(userDetails.isCollected() ? OpTypeEnum.del : OpTypeEnum.add, accountId);
            }
        });
        // Only the own profile makes the certification icons tappable; on other profiles they only
        // show which certifications the user already holds.
        if (isSelf) {
            ivRealCert.setOnClickListener((view) -> {
                startActivity(new Intent(mContext, CertRealActivity.class));
                //我的-编辑中-人工真人图标-埋点
                UmengEventUtil.onEvent(BaseApp.getInstance(), "mine_edit_cert_real");
            });
            ivVideoCert.setOnClickListener((view) -> {
                startActivity(new Intent(mContext, CertVideoActivity.class));
                //我的-编辑中-视频认证图标-埋点
                UmengEventUtil.onEvent(BaseApp.getInstance(), "mine_edit_cert_video");
            });
        }

        tvEdit.setOnClickListener((view) -> {

            Intent intent = new Intent(mContext, EditUserInfoActivity.class);
            // When the user has album images, the last one in the list is passed to the edit
            // screen under the "userImages" extra.
            if (userDetails!=null&& userDetails.userImages.size() > 0)
                intent.putExtra("userImages", (Serializable) userDetails.getUserImages().get(userDetails.userImages.size()-1));
            startActivity(intent);
            //我的-编辑中-编辑图标-埋点
            UmengEventUtil.onEvent(BaseApp.getInstance(), "mine_edit_info");
        });
        btnAlbumAdd.setOnClickListener(v -> {
            openAlbumPicker();
            //我的-编辑中-上传图片-埋点
            UmengEventUtil.onEvent(BaseApp.getInstance(), "mine_edit_upload_image");
        });

        // Opens the voice editor, handing over the existing voice info when there is one so that
        // it can be edited instead of recorded from scratch.
        llMyself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetails.getVoiceInfo() == null) {
                    EditUserVoiceShowActivity.launch(mContext);
                } else {
                    EditUserVoiceShowActivity.launchWithVoice(mContext, userDetails.getVoiceInfo());
                }
            }
        });

        llOtherVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap during playback stops it and restores the play icon; otherwise any other
                // task is cancelled and this user's voice is submitted from position 0, with its
                // duration and URL taken from the current userDetails.
                if (VoiceManager.getInstance().getVoicePlayer().isPlaying()) {
                    VoiceManager.getInstance().cancelCurrentTask();//先停止在播放
                    tvPlayStatue.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.user_voice_play));
                } else {
                    VoiceManager.getInstance().cancelCurrentTask();//先停止在播放
                    VoiceTask voiceTask = new VoiceTask();
                    VoiceManager.getInstance()
                            .submit(voiceTask
                                    .setDuration(userDetails.getVoiceInfo().getDuration())
                                    .setCurrentPosition(0)
                                    .setUrl(userDetails.getVoiceInfo().getUrl())
                                    .setListener(new VoiceListener() {

                                        @Override
                                        public void onCompleted(VoiceTask voiceTask) {
                                            // The completion callback checks for a null view
                                            // before switching the icon back to the play image.
                                            if (tvPlayStatue != null) {
                                                tvPlayStatue.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.user_voice_play));
                                            }
                                        }

                                        @Override
                                        public void onStart(VoiceTask task) {
                                            super.onStart(task);
                                            // The icon changes to the playing image only when the
                                            // player reports that playback has started, not at the
                                            // moment of the tap.
                                            tvPlayStatue.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.user_voice_playing));
                                        }
                                    }));
                }
            }
        });


    }


    /**
     * ===============
     * <p>
     * 初始化视图
     */

    private void initView() {
        // Applies the setup that does not depend on loaded data: own-profile and other-profile
        // sections shown or hidden, a transparent toolbar, and a banner that loops automatically
        // every 4000 ms with a circle indicator and follows this activity's lifecycle.
        tobTitle.setVisibility(View.GONE);
        llOther.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        tvEdit.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        clPhoto.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        toolbar2.setBackgroundResource(R.color.transparent);
        bannerAdapter = new UserDetailBannerAdapter(mContext);
        banner.setAdapter(bannerAdapter, true).
                addBannerLifecycleObserver(this).
                setIndicator(new CircleIndicator(mContext), false).
                setLoopTime(4000).
                isAutoLoop(true);
        BaseInfoAdapter baseInfoAdapter = new BaseInfoAdapter();
    }

    /**
     * =========================
     * 展示获取到的用户信息
     *
     * @param userDetails
     */
    @SuppressLint("SetTextI18n")
    private void bindUserDetails(UserDetailsBean userDetails) {
        // Runs after every successful load, so containers are cleared or adapters rebuilt before
        // being filled to keep views from piling up across resumes.
        scrollRoot.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        List<AlbumModel> images = new ArrayList<>(userDetails.getUserImages());
        // size is taken before the avatar fallback below is added, so a user with no album photos
        // gets a one-item banner showing the avatar, while the thumbnail strip further down stays
        // hidden. The fallback is added to a copy, so getUserImages() still holds only the album.
        int size = images.size();
        if (size <= 0) {
            AlbumModel model = new AlbumModel();
            model.url = userDetails.getHeadImage();
            model.thumUrl = userDetails.getHeadImage();
            model.type = "image";
            model.status = 1;
            images.add(model);
        }


        // The banner displays thumbnail URLs, while a click opens the gallery with the full
        // AlbumModel list, including any avatar fallback, at the position that was clicked.
        List<String> imageLinks = new ArrayList();
        for (AlbumModel image : images) {
            imageLinks.add(image.thumUrl);
        }
        banner.setDatas(imageLinks);
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                GalleryAdvancedActivity.start(mContext, position, images, userDetails.getUid());
            }
        });
        // The options menu for blacklisting and reporting is shown only on other users' profiles.
        tobMore.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        // The horizontal thumbnail strip is built only when the album has photos, using the size
        // that was recorded before the avatar fallback was added.
        if (size > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvUserImageShow.setLayoutManager(layoutManager);
            imageAdapter = new RecyclerArrayAdapter<AlbumModel>(mContext) {
                @Override
                public UserInfoImageViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new UserInfoImageViewHolder(parent);
                }

            };
            rvUserImageShow.setAdapterWithProgress(imageAdapter);


            rvUserImageShow.setAdapterWithProgress(imageAdapter);
            rvUserImageShow.setVerticalScrollBarEnabled(false);
            rvUserImageShow.setHorizontalScrollBarEnabled(false);
            imageAdapter.addAll(images);

            imageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The thumbnail index is shifted by one before the banner page is selected;
                    // for example, tapping the first thumbnail (index 0) requests banner item 1.
                    banner.setCurrentItem(position + 1);
                }
            });
            rvUserImageShow.setVisibility(View.VISIBLE);
        } else {
            rvUserImageShow.setVisibility(View.GONE);
        }


        // The avatar is loaded together with the user's gender, which the loader receives
        // alongside the image URL.
        ImageLoader.loadImageWithGender(mContext, userDetails.getGender(), userDetails.getHeadImage(), ivAvatar);
        tvAccountId.setText(userDetails.getNumId() + "");
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the numeric id as plain text to the system clipboard and confirms with a
                // toast.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", userDetails.getNumId() + ""));
                ToastUtil.s(mContext, "复制成功");
            }
        });
        tobTitle.setText(userDetails.getNickName() + "");
        tvName.setText(userDetails.getNickName() + "");
        ivRealPeople.setVisibility(userDetails.isReal() ? View.VISIBLE : View.GONE);
        ivAuth.setVisibility(userDetails.isVideoCert() ? View.VISIBLE : View.GONE);
        tvSign.setText(userDetails.getSignature() + "");
        llIsOnline.setVisibility(View.VISIBLE);
        ivOnline.setImageResource(userDetails.isOnline() ? R.drawable.online_oval : R.drawable.online_no_oval);
        tvOnlineStatus.setText(userDetails.getLoginLabel() + "");
        // A level of -1 hides the level row; any other value is shown as "Lv" followed by the
        // number, for example "Lv3".
        rlLevel.setVisibility(userDetails.getLevel() == -1 ? View.GONE : View.VISIBLE);
        tvUserLevel.setText("Lv" + userDetails.getLevel());
        ivSex.setText(userDetails.getAge() + "岁");
        // The age label is pink with a girl icon on its right for girls, and blue with a boy icon
        // for everyone else.
        ivSex.setTextColor(Color.parseColor(userDetails.isGirl() ? "#FFA8E1" : "#A2A7FF"));

        Drawable drawable = mContext.getResources().getDrawable(userDetails.isGirl() ? R.mipmap.ic_girl : R.mipmap.ic_boy);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ivSex.setCompoundDrawables(null, null, drawable, null);

        view1.setVisibility(View.VISIBLE);

        // The own profile always shows both certification icons, which initListener made tappable.
        // Other profiles show only the certifications actually held, and when there are none the
        // whole row and its divider are hidden.
        if (isSelf) {
            ivRealCert.setVisibility(View.VISIBLE);
            ivVideoCert.setVisibility(View.VISIBLE);
        } else {
            if (userDetails.isReal()) {
                ivRealCert.setVisibility(View.VISIBLE);
            }
            if (userDetails.isVideoCert()) {
                ivVideoCert.setVisibility(View.VISIBLE);
            }
            if (!(userDetails.isReal() || userDetails.isVideoCert())) {
                view1.setVisibility(View.GONE);
                llCer.setVisibility(View.GONE);
            }
        }
        List<UserDetailsBean.DynamicDataBean> dyList = userDetails.getDynamicData();
        if (dyList != null && dyList.size() > 0) {
            clDynamic.setVisibility(View.VISIBLE);
            // The section title is "我的动态" when the viewed uid matches the stored account, and
            // otherwise the nickname followed by "的动态".
            String dmTitle = Preferences.getUserAccount().equals(String.valueOf(userDetails.getUid())) ? "我的动态" : userDetails.getNickName() + "的动态";
            tvDynamicMore.setOnClickListener((view) -> {
                DynamicDetailListActivity.start(this, userDetails.getUid(), dmTitle);
            });
            setupDynamicGrid(dyList);
        } else {
            clDynamic.setVisibility(View.GONE);
        }


        // The album grid and the album change listener exist only on the user's own profile. The
        // listener is added on the first bind only, as details are bound again on every resume.
        if (isSelf) {
            // The album grid is fed the bean's own image list, not the copy that holds the avatar
            // fallback, so an empty album shows the no-photo placeholder.
            setupAlbumGrid(userDetails.getUserImages());
            if (albumMessageEvent == null) {
                albumMessageEvent = new AlbumMessageEvent();
                albumMessageEvent.setListener(this);
                getLifecycle().addObserver(albumMessageEvent);
            }
        }
        // Height 0 and weight 0 are shown as the empty-profile placeholder string; other values
        // get a unit, for example 170 becomes "170CM" and 55 becomes "55KG".
        String height = userDetails.getHeight() + "";
        String weight = userDetails.getWeight() + "";
        String city = userDetails.getCity() + "";
        List<BaseInfoItem> userInfoList = new ArrayList<>();
        userInfoList.add(new BaseInfoItem("年龄", userDetails.getAge() + "岁"));

        if (!TextUtils.isEmpty(height)) {
            userInfoList.add(new BaseInfoItem("身高", TextUtils.isEmpty(height) || height.equals("0") ? getString(R.string.mine_user_info_empty) : height + "CM"));
        }

        if (!TextUtils.isEmpty(weight)) {
            userInfoList.add(new BaseInfoItem("体重", TextUtils.isEmpty(weight) || weight.equals("0") ? getString(R.string.mine_user_info_empty) : weight + "KG"));
        }

        if (!TextUtils.isEmpty(city)) {
            userInfoList.add(new BaseInfoItem("城市", TextUtils.isEmpty(city) ? getString(R.string.mine_user_info_empty) : city));
        }

        // Birthday, job and constellation are added as they are, with no placeholder substitution,
        // so they appear in the same order on every bind.
        userInfoList.add(new BaseInfoItem("生日", userDetails.getBirthday() + ""));
        userInfoList.add(new BaseInfoItem("行业", userDetails.getJob() + ""));
        userInfoList.add(new BaseInfoItem("星座", userDetails.getConstellation() + ""));

        if (userInfoList.size() > 0) {
            // Clearing the flow layout first keeps the chips from being duplicated when details
            // are bound again on resume.
            flUserInfo.removeAllViews();
            for (int i = 0; i < userInfoList.size(); i++) {
                View view = View.inflate(this, R.layout.view_base_info_item, null);
                ImageView ivMark = view.findViewById(R.id.ivMark);
                // A chip whose item has no icon hides its mark image, so only the text is shown.
                if (!TextUtils.isEmpty(userInfoList.get(i).getIcon())) {
                    ImageLoader.loadImage(mContext, userInfoList.get(i).getIcon(), ivMark);
                } else {
                    ivMark.setVisibility(View.GONE);
                }
                TextView tvContent = view.findViewById(R.id.tvContent);
                tvContent.setText(userInfoList.get(i).getContent());
                flUserInfo.addView(view);
            }
        }
        updateAttentionIcon(userDetails.isCollected());

        List<UserDetailsBean.TagBean> tags = userDetails.getTag();
        // Each tag is rendered as an inflated RTextView using the normal hobby font colour. With
        // no tags, the own profile shows the empty-hobby hint, while other profiles hide the whole
        // hobby section.
        if (tags != null && tags.size() > 0) {
            flHobby.removeAllViews();
            llEmptyHobby.setVisibility(View.GONE);
            for (int i = 0; i < tags.size(); i++) {
                UserDetailsBean.TagBean markBean = tags.get(i);
                RTextView rTextView = (RTextView) View.inflate(this, R.layout.view_hobby_item, null);
                rTextView.setTextColor(getResources().getColor(R.color.edit_hobby_item_normal_font_color));
                rTextView.setText(markBean.getName());
                flHobby.addView(rTextView);
            }

        } else {
            if (isSelf) {
                llEmptyHobby.setVisibility(View.VISIBLE);
                userLike.setVisibility(View.VISIBLE);
            } else {
                userLike.setVisibility(View.GONE);
            }

        }


        if (isSelf) {
            llMyself.setVisibility(View.GONE);
            llOtherVoice.setVisibility(View.GONE);

            // On the own profile the mark shows the voice-mark image when no voice has been
            // recorded, and the play image once one exists.
            if (this.userDetails.getVoiceInfo() == null) {
                ivMyselfMark.setImageDrawable(getContext().getDrawable(R.mipmap.user_voice_mark));
            } else {
                ivMyselfMark.setImageDrawable(getContext().getDrawable(R.mipmap.user_voice_play));
            }

        } else {
            llMyself.setVisibility(View.GONE);
            if (this.userDetails.getVoiceInfo() == null) {
                llOtherVoice.setVisibility(View.GONE);
            } else {
                // The duration text is set only when both the voice status and the review value
                // equal 1; milliseconds are shown as whole seconds, so 15300 becomes "15s".
                if (this.userDetails.getVoiceInfo().getStatus() == 1 && this.userDetails.getVoiceInfo().getReview() == 1) {
                    llOtherVoice.setVisibility(View.GONE);
                    tvVoiceTime.setText(String.format("%ds", this.userDetails.getVoiceInfo().getDuration() / 1000));
                } else {
                    llOtherVoice.setVisibility(View.GONE);
                }
            }
        }


        // This runs last, after showUserDetails has already assigned the field that
        // refreshBlackButton reads.
        refreshBlackButton();

    }

    private void showUserDetails2(UserDetailsBean userDetails) {
        bindUserDetails(userDetails);
    }


    /**
     * Receives the chat-room data requested by the call button and shows a bottom sheet with the
     * audio and video prices exactly as the server strings give them.
     */
    @Override
    public void showChatRoom(ImChatRoomBean bean) {
        String voicePrice = bean.getPriceAudio();
        String videoPrice = bean.getPriceVideo();
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_chatinfo_select_option, null, false);
        BaseBottomDialog optionDialog = new BaseBottomDialog(this, BaseBottomDialog.LocationView.BOTTOM);
        optionDialog.setView(inflate);

        TextView tv_friend_price = (TextView) inflate.findViewById(R.id.tvAudioPrice);
        tv_friend_price.setText(voicePrice);

        TextView tv_video_price = (TextView) inflate.findViewById(R.id.tvVideoPrice);
        tv_video_price.setText(videoPrice);


        inflate.findViewById(R.id.tvCallProtocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startWebView(getContext(), H5RouterUtil.getUserAgreementUrl(), "用户协议");
            }
        });

        // Picking video or audio does not start the call here: it posts an AudioVideoEvent with
        // the account id and the call type on the default EventBus, logs the analytics event and
        // closes the sheet.
        inflate.findViewById(R.id.ll_video).setOnClickListener((view) -> {
            AudioVideoEvent audioVideoEvent = new AudioVideoEvent(accountId, AudioVideoEvent.AudioVideoEnum.VIDEO);
            EventBus.getDefault().post(audioVideoEvent);
            //主动发起AV-视频通话-点击-埋点
            UmengEventUtil.onEvent(BaseApp.getInstance(), "user_detail_av_video");
            optionDialog.dismiss();
        });
        inflate.findViewById(R.id.ll_audio).setOnClickListener((view) -> {
            AudioVideoEvent audioVideoEvent = new AudioVideoEvent(accountId, AudioVideoEvent.AudioVideoEnum.AUDIO);
            EventBus.getDefault().post(audioVideoEvent);
            //主动发起AV-语音通话-点击-埋点
            UmengEventUtil.onEvent(BaseApp.getInstance(), "user_detail_av_audio");
            optionDialog.dismiss();
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener((view) -> {
            optionDialog.dismiss();
        });

        optionDialog.show();
    }


    /**
     * Result of a follow toggle: add marks the user as followed and del clears it. The icon is
     * updated even when no details are stored, and hideLoading runs first.
     */
    @Override
    public void onOpType(OpTypeEnum opType) {
        hideLoading();
        if (userDetails != null) {
            userDetails.setCollected(OpTypeEnum.add == opType);
        }
        updateAttentionIcon(OpTypeEnum.add.equals(opType));
    }

    /**
     * Shows the loading state before the request; showUserDetails, showUserError and onError each
     * hide it again.
     */
    protected void loadUserDetails() {
        showLoading();
        getPresenter().loadUserDetails(accountId);
    }

    @Override
    public void onAlbumChanged(AlbumMessageEvent.ActionEnum actionEnum, int index, AlbumModel albumItem) {
        if (userDetails == null) {
            return;
        }
        List<AlbumModel> userImages = userDetails.getUserImages();
        if (userImages == null) {
            return;
        }

        if (actionEnum == AlbumMessageEvent.ActionEnum.delete || actionEnum == AlbumMessageEvent.ActionEnum.add) {
            loadUserDetails();
        } else if (actionEnum == AlbumMessageEvent.ActionEnum.update) {
            userImages.set(index, albumItem);
        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters here: accountId has to be read and isSelf computed before initView and
     * initListener, because both branch on isSelf.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, 0);
        StatusBarHelper.setStatusBarMode(this, true, true);
        accountId = getIntent().getIntExtra("account", 0);
        // The stored account string is compared with the id as text, so id 1024 counts as the own
        // profile only when the stored account is exactly "1024".
        isSelf = Preferences.getUserAccount().equals(String.valueOf(accountId));
        initView();
        initListener();
    }


    /**
     * Clears and releases the shared voice manager so that a voice clip started here stops when
     * the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceManager.getInstance().clearAndRelease();
        if (!isDestroyed()) {
            Glide.with(mContext).pauseRequests();
        }
    }

    /**
     * Logs the code and message, hides the loading state and shows the error message as a toast.
     */
    @Override
    public void onError(String errorMsg, int errorCode) {
        Logger.error(TAG, "code：" + errorCode + "msg：" + errorMsg);
        hideLoading();
        ToastUtils.s(mContext, errorMsg + "");
    }

    /**
     * Timestamps that bracket each visible period, used to report how long the profile stayed on
     * screen.
     */
    private long resumeTime = 0;
    private long pauseTime = 0;

    /**
     * Reports how long the page was visible; for example, a pause 95,000 ms after the resume gives
     * 95 seconds, which sectionTime turns into a bucket that is sent with the viewer's stored
     * gender.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        long sub = pauseTime - resumeTime;
        long seconds = sub / 1000;
        Map<String, String> areaContent = new HashMap<>();
        areaContent.put("time", UmengEventUtil.sectionTime(seconds) + "");
        areaContent.put("gender", Preferences.getUserGender());
        //个人资料页-  停留时长-埋点
        UmengEventUtil.onEvent(BaseApp.getInstance(), "user_detail_duration", areaContent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        // Reloading on every resume makes changes made on the edit, voice, certification or album
        // screens appear when the user returns here.
        loadUserDetails();
    }

    /**
     * Forwards the operation result as a DialogEvent on the default EventBus instead of showing it
     * on this screen.
     */
    @Override
    public void onOpResult(final String result, int resultCode) {
        hideLoading();
        EventBus.getDefault().post(new DialogEvent(resultCode, result));
    }

    /**
     * Maps the presenter flag onto the bean, so true sets isBlack to true and false clears it,
     * then refreshes the inline blacklist button to match.
     */
    @Override
    public void onAddBlackCancelSuccess(boolean isRomove) {
        hideLoading();
        ToastUtil.s(mContext, "操作成功");
        if (isRomove) {
            if (userDetails != null) {
                userDetails.setBlack(true);
            }
        } else {
            if (userDetails != null) {
                userDetails.setBlack(false);
            }
        }

        refreshBlackButton();
    }

    @Override
    protected AlbumEditPresenter createPresenter() {
        return new AlbumEditPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_info;
    }

    /**
     * The field is assigned before binding because bindUserDetails and refreshBlackButton read
     * this.userDetails, for example for the voice section.
     */
    @Override
    public void showUserDetails(UserDetailsBean userDetails) {
        hideLoading();
        this.userDetails = userDetails;
        showUserDetails2(userDetails);
    }

    /**
     * Clears the picture selector's image cache and then starts another full load.
     */
    @Override
    public void showUserError(String errorMsg) {
        hideLoading();
        PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
        loadUserDetails();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The no-photo placeholder is shown for a null or empty list; a null list stops there, while
     * an empty one still gets a 4-column grid whose adapter receives the list and its size.
     */
    public void setupAlbumGrid(List<AlbumModel> albums) {
        if (albums == null || albums.size() == 0) {

            lynoimg.setVisibility(View.VISIBLE);

        } else {
            lynoimg.setVisibility(View.GONE);
        }
        if (albums == null) {
            return;
        }
        rvPhoto.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rvPhoto.setLayoutManager(layoutManager);
        albumAdapter = new MeAlbumShowAdapter(albums, albums.size());
        albumAdapter.bindItemClick(mContext);
        rvPhoto.setAdapter(albumAdapter);
        albumAdapter.onPositionChanged(albums.size());
    }

    //展示动态
    public void setupDynamicGrid(List<UserDetailsBean.DynamicDataBean> dyList) {
        List<AlbumModel> images = new ArrayList<>();
        for (UserDetailsBean.DynamicDataBean dyBean : dyList) {
            AlbumModel model = new AlbumModel();
            model.thumUrl = dyBean.getThumUrl();
            model.url = dyBean.getUrl();
            model.status = 1;
            images.add(model);
        }
        rcDynamic.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rcDynamic.setLayoutManager(layoutManager);

        List<MediaDataBean> mediaDataBeanList = new ArrayList<>();
        for (AlbumModel img : images) {
            mediaDataBeanList.add(new MediaDataBean(img.type, img.thumUrl, img.url, img.videoUrl));
        }

        ImageAdapter dyAdapter = new ImageAdapter(mediaDataBeanList);
        dyAdapter.previewImages(mContext);
        rcDynamic.setAdapter(dyAdapter);
    }
}
