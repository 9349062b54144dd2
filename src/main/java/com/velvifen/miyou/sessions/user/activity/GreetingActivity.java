/*
 * Shows the user's greeting messages in three tabs (text, image, voice) that share one
 * EasyRecyclerView. Each tab has its own adapter, which is swapped in when its tab is tapped.
 * initData wires the upload menu, builds the adapters and requests all three lists from
 * GreetingPresenter. Results come back through showGreetingList keyed by the type string, which
 * refills the matching adapter. Text and voice are added on separate editing screens and picked up
 * by the onResume reload, while images are cropped and uploaded here and refreshed by
 * onGreetingEnd. Long-pressing an item confirms and deletes it by id, after which onGreetingStart
 * reloads every list.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.GreetingInfoBean;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonNewOneBtnDialog;
import com.velvifen.commonlibrary.ui.widget.dialog.GreetingNormalDialog;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.miyou.app.AppContext;
import com.velvifen.miyou.sessions.view.GreetingView;
import com.velvifen.miyou.sessions.presenter.GreetingPresenter;
import com.velvifen.miyou.sessions.user.viewholder.GreetingImageViewHolder;
import com.velvifen.miyou.sessions.user.viewholder.GreetingTextViewHolder;
import com.velvifen.miyou.sessions.user.viewholder.GreetingVoiceViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.common.ui.widget.dialog.BaseBottomDialog;
import com.xiaoxu.tiancheng.R;

import java.io.File;
import java.util.List;

/**
 * 打招呼语
 */
public class GreetingActivity extends
        AbsBaseActivity<GreetingView, GreetingPresenter> implements GreetingView {

    @BindView(R.id.llText)
    LinearLayout llText;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.llVoice)
    LinearLayout llVoice;
    @BindView(R.id.rv)
    EasyRecyclerView recyclerView;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    /**
     * Shown instead of recyclerView whenever the adapter currently attached to it has no items.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;
    // 文本上传
    private RecyclerArrayAdapter<GreetingInfoBean<Object>> textAdapter;
    // 图片上传
    private RecyclerArrayAdapter<GreetingInfoBean<Object>> imageAdapter;
    // 语音上传
    private RecyclerArrayAdapter<GreetingInfoBean<Object>> voiceAdapter;

    /**
     * Per-type cap checked in the upload menu. A type is refused once its adapter holds this many
     * items or more, so with 6 texts already listed the text option shows the limit dialog instead
     * of opening the editor.
     */
    private int maxUploadCount = 6;

    private void openImagePicker() {
        // Opens a single-image picker with cropping enabled. Only the cropped file is used, so the
        // upload happens in onResult rather than here.
        UploadUtils.getInstance().enableCrop(true)
                .create((Activity) mContext, PictureMimeType.ofImage(),
                        1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        Log.i(TAG, "PictureSelector Cancel");
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Each picked item with a non-empty crop path is uploaded on its own, and
                        // the loading indicator shown here is hidden by onGreetingEnd or onError.
                        // An item without a crop path is skipped silently, and no loading
                        // indicator is shown for it.
                        for (LocalMedia media : result) {
                            String crop = media.getCutPath();
                            if (!TextUtils.isEmpty(crop)) {
                                showLoading();
                                getPresenter().uploadUserImage(new File(crop));
                            }
                        }
                    }
                });
    }

    /**
     * The toolbar's right text opens a bottom sheet built fresh on every tap, so its option
     * listeners always close over the current sheet and adapters.
     */
    private void initListener() {
        toolbarRightText.setOnClickListener(v -> {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_greeting_option, null, false);
            BaseBottomDialog baseBottomDialog = new BaseBottomDialog(mContext, BaseBottomDialog.LocationView.BOTTOM);
            baseBottomDialog.setView(inflate);
            inflate.findViewById(R.id.ll_voice).setOnClickListener(v2 -> {
                // The null check covers a tap before initView has created the adapters, since this
                // listener is set first. When the limit is hit, the sheet closes and only the
                // notice dialog remains.
                if (voiceAdapter != null && voiceAdapter.getAllData().size() >= maxUploadCount) {
                    GreetingNormalDialog greetingNormalDialog = new GreetingNormalDialog(mContext, R.style.loading_dialog);
                    greetingNormalDialog.show();
                    greetingNormalDialog.setTvTitle("提示");
                    greetingNormalDialog.setTvContent("您已经上传了6条语音打招呼语，达到限制，如需再次上传请您进行长按删除替换。");
                    greetingNormalDialog.getTvCancle().setOnClickListener(v1 -> greetingNormalDialog.dismiss());
                    greetingNormalDialog.getTvSure().setOnClickListener(v12 -> greetingNormalDialog.dismiss());
                    baseBottomDialog.dismiss();
                    return;
                }
                //打开语音上传界面
                startActivity(new Intent(mContext, GreetingEditVoiceActivity.class));
                baseBottomDialog.dismiss();
            });
            inflate.findViewById(R.id.ll_image).setOnClickListener(v3 -> {
                if (imageAdapter != null && imageAdapter.getAllData().size() >= maxUploadCount) {
                    GreetingNormalDialog greetingNormalDialog = new GreetingNormalDialog(mContext, R.style.loading_dialog);
                    greetingNormalDialog.show();
                    greetingNormalDialog.setTvTitle("提示");
                    greetingNormalDialog.setTvContent("您已经上传了6张图片，达到限制，如需再次上传请您进行长按删除照片替换。");
                    greetingNormalDialog.getTvCancle().setOnClickListener(v4 -> greetingNormalDialog.dismiss());
                    greetingNormalDialog.getTvSure().setOnClickListener(v5 -> greetingNormalDialog.dismiss());
                    baseBottomDialog.dismiss();
                    return;
                }
                // The upload tip is shown while this shared flag is true. The picker then opens
                // only from the tip's confirm button, which also clears the flag so later uploads
                // go straight to the picker.
                if (AppContext.showImageUploadTip) {
                    CommonNewOneBtnDialog newOneBtnDialog = new CommonNewOneBtnDialog(mContext, R.style.loading_dialog);
                    newOneBtnDialog.show();
                    newOneBtnDialog.setTvTitle("提示");
                    newOneBtnDialog.setTvContent("您在上传图片时，单次只可上传1张图片不可 以进行多选或一次性上传多个图片。且图片大 小不可大于500kb，最多可以上传6张图片（语 音、文字）。");
                    newOneBtnDialog.getTvSure().setOnClickListener(v6 -> {
                        openImagePicker();
                        //关闭提示
                        AppContext.showImageUploadTip = false;
                        newOneBtnDialog.dismiss();
                    });
                } else {
                    openImagePicker();
                }
                // The sheet is closed in both branches, leaving either the tip dialog or the
                // picker on screen.
                baseBottomDialog.dismiss();
            });
            inflate.findViewById(R.id.ll_text).setOnClickListener(v4 -> {
                if (textAdapter != null && textAdapter.getAllData().size() >= maxUploadCount) {
                    GreetingNormalDialog greetingNormalDialog = new GreetingNormalDialog(mContext, R.style.loading_dialog);
                    greetingNormalDialog.show();
                    greetingNormalDialog.setTvTitle("提示");
                    greetingNormalDialog.setTvContent("您已经上传了6条文字打招呼语，达到限制，如需再次上传请您长按进行删除替换。");
                    greetingNormalDialog.getTvCancle().setOnClickListener(v1 -> greetingNormalDialog.dismiss());
                    greetingNormalDialog.getTvSure().setOnClickListener(v12 -> greetingNormalDialog.dismiss());
                    baseBottomDialog.dismiss();
                    return;
                }
                //打开文字上传界面
                startActivity(new Intent(mContext, GreetingEditTextActivity.class));
                baseBottomDialog.dismiss();
            });
            inflate.findViewById(R.id.tv_cancel).setOnClickListener(v5 -> baseBottomDialog.dismiss());
            baseBottomDialog.show();
        });
    }

    /**
     * Each adapter uses its own view holder type but the same long-press flow: confirm, then
     * delete by the item's id through the presenter. None of them is filled here; showGreetingList
     * does that.
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        textAdapter = new RecyclerArrayAdapter<GreetingInfoBean<Object>>(mContext) {
            @Override
            public GreetingTextViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GreetingTextViewHolder(parent);
            }
        };
        textAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                GreetingNormalDialog greetingNormalDialog = new GreetingNormalDialog(mContext, R.style.loading_dialog);
                greetingNormalDialog.show();
                greetingNormalDialog.setTvTitle("提示");
                greetingNormalDialog.setTvContent("您确认要删除该文字么？");
                greetingNormalDialog.getTvCancle().setOnClickListener(v -> greetingNormalDialog.dismiss());
                greetingNormalDialog.getTvSure().setOnClickListener(v -> {
                    // The id is read, when the user confirms, from the item at the long-pressed
                    // position, and is sent to the presenter as a string.
                    getPresenter().deleteGreetingMessage(String.valueOf(textAdapter.getItem(position).getId()));
                    greetingNormalDialog.dismiss();
                });
                return false;
            }
        });

        imageAdapter = new RecyclerArrayAdapter<GreetingInfoBean<Object>>(mContext) {
            @Override
            public GreetingImageViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GreetingImageViewHolder(parent);
            }
        };
        imageAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                GreetingNormalDialog greetingNormalDialog = new GreetingNormalDialog(mContext, R.style.loading_dialog);
                greetingNormalDialog.show();
                greetingNormalDialog.setTvTitle("提示");
                greetingNormalDialog.setTvContent("您确认要删除该图片么？");
                greetingNormalDialog.getTvCancle().setOnClickListener(v -> greetingNormalDialog.dismiss());
                greetingNormalDialog.getTvSure().setOnClickListener(v -> {
                    getPresenter().deleteGreetingMessage(String.valueOf(imageAdapter.getItem(position).getId()));
                    greetingNormalDialog.dismiss();
                });
                return false;
            }
        });

        voiceAdapter = new RecyclerArrayAdapter<GreetingInfoBean<Object>>(mContext) {
            @Override
            public GreetingVoiceViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GreetingVoiceViewHolder(parent);
            }
        };
        voiceAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                GreetingNormalDialog greetingNormalDialog = new GreetingNormalDialog(mContext, R.style.loading_dialog);
                greetingNormalDialog.show();
                greetingNormalDialog.setTvTitle("提示");
                greetingNormalDialog.setTvContent("您确认要删除该条语音吗？");
                greetingNormalDialog.getTvCancle().setOnClickListener(v -> greetingNormalDialog.dismiss());
                greetingNormalDialog.getTvSure().setOnClickListener(v -> {
                    getPresenter().deleteGreetingMessage(String.valueOf(voiceAdapter.getItem(position).getId()));
                    greetingNormalDialog.dismiss();
                });
                return false;
            }
        });

        // The text adapter is attached first, which makes text the tab shown on entry until
        // onRlEditBirthday swaps adapters.
        recyclerView.setAdapterWithProgress(textAdapter);
    }

    // type: "1" text, "2" image, "3" voice
    private void loadGreetings(String type) {
        // The list comes back through showGreetingList with the same type string, which selects
        // the adapter to refill.
        getPresenter().loadGreetingMessageList(type);
    }

    /**
     * This view callback is used here after a deletion. It shows a deletion-success toast and
     * reloads all three lists, because the deleted item could belong to any of them.
     */
    @Override
    public void onGreetingStart() {
        ToastUtils.s(getContext(), "删除成功");
        loadGreetings("1");
        loadGreetings("2");
        loadGreetings("3");
    }

    /**
     * Replaces the contents of the adapter matching type. Any type other than "1", "2" or "3" is
     * ignored.
     */
    @Override
    public void showGreetingList(List<GreetingInfoBean<Object>> data, String type) {
        switch (type) {
            case "1":
                textAdapter.clear();
                textAdapter.addAll(data);

                // The empty check reads recyclerView's attached adapter, not necessarily the one
                // just refilled, so it tracks the tab on screen. For example, refilling the image
                // list while the text tab is shown and empty leaves the empty view visible.
                llEmpty.setVisibility(recyclerView.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(recyclerView.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
                break;
            case "2":
                imageAdapter.clear();
                imageAdapter.addAll(data);
                llEmpty.setVisibility(recyclerView.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(recyclerView.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
                break;
            case "3":
                voiceAdapter.clear();
                voiceAdapter.addAll(data);
                llEmpty.setVisibility(recyclerView.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(recyclerView.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Called after an image upload completes. It hides the loading shown in the picker's result
     * handler and reloads only the image list, the only type uploaded from this screen.
     */
    @Override
    public void onGreetingEnd() {
        hideLoading();
        ToastUtils.s(getContext(), "上传成功");
        loadGreetings("2");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("打招呼语");
        toolbarRightText.setText("上传");
        toolbarRightText.setTextColor(getResources().getColor(R.color.setting_cert_no));
        initListener();
        initView();
        loadGreetings("1");
        loadGreetings("2");
        loadGreetings("3");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_greeting;
    }

    /**
     * Hides any loading shown for an image upload and shows the message as a toast. Concatenating
     * with "" turns a null message into the text "null" instead of failing.
     */
    @Override
    public void onError(String msg, int code) {
        hideLoading();
        ToastUtils.s(getContext(), msg + "");
    }

    /**
     * Text and voice entries are added in GreetingEditTextActivity and GreetingEditVoiceActivity,
     * so returning here reloads those two lists. Images are uploaded from this screen and
     * refreshed by onGreetingEnd instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadGreetings("1");
        loadGreetings("3");
    }

    @Override
    protected GreetingPresenter createPresenter() {
        return new GreetingPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Tab handler for llText, llImage and llVoice. The tapped tab turns white, the other two turn
     * gray, and its adapter replaces the one in recyclerView.
     */
    @OnClick
    public void onRlEditBirthday(View view) {
        switch (view.getId()) {
            case R.id.llText:
                llText.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
                llImage.setBackgroundColor(getResources().getColor(R.color.gray6));
                llVoice.setBackgroundColor(getResources().getColor(R.color.gray6));
                recyclerView.setAdapterWithProgress(textAdapter);
                break;
            case R.id.llImage:
                llText.setBackgroundColor(getResources().getColor(R.color.gray6));
                llImage.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
                llVoice.setBackgroundColor(getResources().getColor(R.color.gray6));
                recyclerView.setAdapterWithProgress(imageAdapter);
                break;
            case R.id.llVoice:
                llText.setBackgroundColor(getResources().getColor(R.color.gray6));
                llImage.setBackgroundColor(getResources().getColor(R.color.gray6));
                llVoice.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
                recyclerView.setAdapterWithProgress(voiceAdapter);
                break;
            default:
                break;
        }
        // Runs after any tab switch so the empty view matches the newly attached adapter. For
        // example, switching to a voice tab with 0 items hides the list and shows llEmpty.
        llEmpty.setVisibility(recyclerView.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(recyclerView.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);

    }

}
