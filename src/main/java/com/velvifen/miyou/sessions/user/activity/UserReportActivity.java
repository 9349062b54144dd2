/*
 * Screen for reporting another user. It loads the report reasons and lets the user pick one.
 * Depending on that reason's config, it shows a description box and an image picker before sending
 * the report. Reasons arrive through onReportListSuccess and are indexed by the adapter position
 * chosen in the item click handler. Each picked image is uploaded in two steps, first fetching
 * upload params and then sending the file to the signed URL; only images whose two steps both
 * succeed, and that were not deleted meanwhile, end up in imageUrls. The shared counter
 * pendingUploads keeps the loading indicator up until every started upload has finished.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.ReportBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.miyou.sessions.view.ReportView;
import com.velvifen.miyou.sessions.presenter.ReportPresenter;
import com.velvifen.miyou.sessions.presenter.UploadPresenter;
import com.velvifen.miyou.sessions.user.adapter.UserReportAdapter;
import com.velvifen.miyou.ui.widget.PostImageView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class UserReportActivity extends AbsBaseActivity<ReportView, ReportPresenter> implements ReportView {
    @BindView(R.id.tv_report_title)
    TextView tvReportTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_limit_num)
    TextView tvLimitNum;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.ll_fl_images)
    LinearLayout llFlImages;
    @BindView(R.id.btn_report)
    TextView btnReport;
    @BindView(R.id.fl_images)
    FlowLayout flImages;

    private UserReportAdapter reportAdapter = null;
    /**
     * Set only when the reason list arrives; the item click and submit handlers index into it by
     * adapter position.
     */
    private List<ReportBean> reportList;
    /**
     * Id of the user being reported, read from the "account" extra; it stays -1 when the extra is
     * missing.
     */
    private int accountId = -1;
    /**
     * Adapter position of the chosen reason, -1 until the user taps one; submission refuses while
     * it is -1.
     */
    private int selectedReportIndex = -1;

    /**
     * The extra key "account" must match the key initData reads.
     */
    public static void launch(Context context, int accountId) {
        Intent intent = new Intent();
        intent.setClass(context, UserReportActivity.class);
        intent.putExtra("account", accountId);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("举报用户");
        accountId = getIntent().getIntExtra("account", -1);

        // Views are set up before listeners and before the reason list is requested, so
        // onReportListSuccess finds the adapter already created.
        initView();
        initListener();
        getPresenter().getReportList();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        reportAdapter = new UserReportAdapter();
        recyclerView.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stores the choice and shows or hides the description and upload sections from
                // the reason's config. The submit handler later tests these visibilities, so a
                // reason without upload never asks for images.
                selectedReportIndex = position;
                ReportBean reportBean = reportList.get(position);
                reportAdapter.setSelectedPosition(position);
                boolean isShowContent = reportBean.getConfig().isShowContent();
                boolean isShowUploadImage = reportBean.getConfig().isShowUploadImage();
                llDesc.setVisibility(isShowContent ? View.VISIBLE : View.GONE);
                llUpload.setVisibility(isShowUploadImage ? View.VISIBLE : View.GONE);
                llFlImages.setVisibility(isShowUploadImage ? View.VISIBLE : View.GONE);
            }
        });

        // A single add tile serves the whole screen. It is removed while picked images are
        // appended and put back whenever fewer than five tiles remain.
        PostImageView imageView = new PostImageView(this);
        imageView.asAddImage();
        flImages.addView(imageView);
        imageView.setOnClickListener(new ImageAddClickListener(this, imageView));
    }

    /**
     * Static nested classes that hold the activity explicitly and read and write its shared upload
     * state: selectedMedia, imageUrls, mediaUrls and pendingUploads.
     */
    private static class ImageAddClickListener implements View.OnClickListener {
        private final UserReportActivity activity;
        private final PostImageView imageView;

        ImageAddClickListener(UserReportActivity activity, PostImageView imageView) {
            this.activity = activity;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            // 点击添加
            int selectedCount = activity.selectedMedia.size();
            // The picker limit is what is left of five; for example, with 2 images already chosen
            // the user may pick up to 3 more. Cropping is turned off for this picker.
            UploadUtils.getInstance()
                    .enableCrop(false)
                    .create(activity, PictureMimeType.ofImage(), 5 - selectedCount)
                    .forResult(new PictureResultListener(this));
        }
    }

    private static class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
        private final ImageAddClickListener clickListener;

        PictureResultListener(ImageAddClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Loading is hidden again once every pending upload has succeeded or failed.
            clickListener.activity.showLoading();
            // One pending count per picked image. Each count is taken back by onUploadFinished on
            // failure of either step or on success of the file upload. Picking 3 images while 1 is
            // still uploading gives 4.
            clickListener.activity.pendingUploads += result.size();
            // 移除点击添加的View
            clickListener.activity.flImages.removeView(clickListener.imageView);
            for (LocalMedia media : result) {
                PostImageView postImageView = new PostImageView(clickListener.activity.mContext);
                postImageView.setImageWithLocalMedia(media, clickListener.activity.selectedMedia);
                PostImageView finalPostImageView = postImageView;

                final PostImageView view = clickListener.imageView;
                // Deleting a tile removes its media from selectedMedia, which is how upload
                // callbacks that report back later know to skip it.
                postImageView.setBtnDelOnClickListener(v -> {
                    // The URL recorded for this media, if any, is looked up by the media itself
                    // and dropped from imageUrls.
                    clickListener.activity.flImages.removeView(finalPostImageView);
                    clickListener.activity.selectedMedia.remove(media);
                    // 上传失败或未完成的图片没有对应的地址
                    clickListener.activity.imageUrls.remove(clickListener.activity.mediaUrls.remove(media));
                    // The add tile is restored only if it is not already shown and fewer than five
                    // children remain; for example, deleting one of five images leaves four, so
                    // the tile comes back.
                    if (clickListener.activity.flImages.indexOfChild(view) == -1) {
                        if (clickListener.activity.flImages.getChildCount() < 5) {
                            clickListener.activity.flImages.addView(view);
                        }
                    }
                });
                clickListener.activity.flImages.addView(finalPostImageView);
                // selectedMedia must hold the media before its upload reports back, because the
                // params callback records a URL only for media still in this list.
                clickListener.activity.selectedMedia.add(media);
                // 上传图片
                new UploadPresenter<>().uploadParams("user", new ImageUploadCallback(this, media));
            }

            // 如果图片的数量小于5就显示添加按钮
            if (clickListener.activity.flImages.getChildCount() < 5) {
                // When the image tiles already number five, the add tile stays out; with four or
                // fewer it goes back at the end.
                clickListener.activity.flImages.addView(clickListener.imageView);
            }
        }

        @Override
        public void onCancel() {
            // Cancelling the picker changes nothing on screen, since the add tile is removed only
            // in onResult.
            Log.i(clickListener.activity.TAG, "PictureSelector Cancel");
        }

    }

    /**
     * Runs per media after the upload params request. On success it links the media to its final
     * URL and starts the file upload; on failure it ends that media's pending count at once.
     */
    private static class ImageUploadCallback implements BasePresenter.Action<UploadParamsBean> {
        private final PictureResultListener listener;
        private final LocalMedia media;

        ImageUploadCallback(PictureResultListener listener, LocalMedia media) {
            this.listener = listener;
            this.media = media;
        }

        @Override
        public void successCallback(UploadParamsBean uploadParamsBean) {
            final String path = UploadUtils.getMediaPath(media);
            // A tile deleted while its params were loading is no longer in selectedMedia, so no
            // URL is recorded, and the file upload that follows adds nothing to imageUrls.
            if (listener.clickListener.activity.selectedMedia.contains(media)) {
                listener.clickListener.activity.mediaUrls.put(media, uploadParamsBean.getFinalUrl());
            }
            // The file upload starts even for a deleted media; only its URL is withheld.
            listener.clickListener.activity.uploadReportImage(uploadParamsBean, new File(path));
        }

        @Override
        public void failureCallback(String msg, int errCode) {
            listener.clickListener.activity.onUploadFinished();
            ToastUtil.s(listener.clickListener.activity.mContext, msg);
        }
    }

    List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Final URLs of uploads that completed both steps. They are sent with the report, and at least
     * one is required when the upload section is shown.
     */
    List<String> imageUrls = new ArrayList<>();
    /**
     * Maps each selected media to the final URL its params returned. Deletion removes the entry,
     * which both drops the URL from imageUrls and stops a still-running upload from adding it.
     */
    Map<LocalMedia, String> mediaUrls = new HashMap<>();
    /**
     * Count of uploads started but not yet finished; loading stays shown while it is above zero.
     */
    int pendingUploads = 0;

    private void onUploadFinished() {
        // Decrements the count and hides loading once nothing is pending. The reset to 0 keeps any
        // surplus call from driving the count negative for the next batch.
        if (--pendingUploads <= 0) {
            pendingUploads = 0;
            hideLoading();
        }
    }

    protected void uploadReportImage(UploadParamsBean uploadParamsBean, File file) {
        new UploadPresenter<>().uploadImage(uploadParamsBean.getSignURL(), file, new BasePresenter.Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody result) {
                String finalUrl = uploadParamsBean.getFinalUrl();
                // The URL is kept only if some media still maps to it, that is, its tile was not
                // deleted during the upload.
                if (mediaUrls.containsValue(finalUrl)) {
                    imageUrls.add(finalUrl);
                }
                // Called on both branches, so each started upload takes back exactly one pending
                // count.
                onUploadFinished();
            }

            @Override
            public void failureCallback(String msg, int errCode) {
                onUploadFinished();
                ToastUtil.s(mContext, msg);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        btnReport.setOnClickListener(view -> {
            // No reason has been tapped yet, so reportList is not read in this case.
            if (selectedReportIndex == -1) {
                ToastUtil.s(getContext(), "请选择举报原因~");
                return;
            }
            final String desc = etContent.getText().toString();
            // The description is optional. An empty text passes, but 1 to 9 characters are
            // rejected, and only while the description section is shown. For example, "hello" (5
            // characters) is refused, while an empty box is sent as an empty string.
            if (llDesc.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(desc) && desc.length() < 10) {
                ToastUtil.s(getContext(), "举报描述不少于10个字~");
                return;
            }

            if (llUpload.getVisibility() == View.VISIBLE) {
                // Only uploads that finished both steps count, so images still uploading or failed
                // do not satisfy this check.
                if (imageUrls.size() == 0) {
                    ToastUtil.s(getContext(), "请添加图片~");
                    return;
                }
            }

            // Loading is hidden again by onReportUserSuccess or onError.
            showLoading();
            ReportBean reportBean = reportList.get(selectedReportIndex);
            // 举报用户
            getPresenter().reportUser2(accountId, reportBean.getId(), desc, imageUrls);
        });

        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selectionStart;
            private int selectionEnd;
            private int remaining;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previousText = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // remaining is 150 minus the length, so the counter shows the current length; for
                // example, 42 characters give "42/150字".
                remaining = 150 - s.length();
                tvLimitNum.setText(150 - remaining + "/150字");
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Above 150 characters, the character before the cursor is deleted together with
                // any selected range, and the text and cursor are written back. For example,
                // typing a 151st character at the end removes it again.
                if (previousText.length() > 150) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etContent.setText(s);
                    etContent.setSelection(tempSelection);
                }
            }
        });

        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the text can scroll, the parent is asked not to intercept, so drags scroll
                // the text inside the box instead of the page. The request is lifted on ACTION_UP,
                // and returning false still lets the EditText handle the touch itself.
                if (v.getId() == R.id.et_content) {
                    if (canScrollText(etContent)) {//判断内容是否可以滚动
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    private boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        // Text height minus the visible content height. For example, 400px of text in a 300px box
        // with 20px top and bottom padding gives 400 - 260 = 140.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        // True when the text is not at the top or not yet at the bottom. When the text fits,
        // scrollRange is negative and scrollY is 0, so the result is false.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_report;
    }

    @Override
    public void onError(String errMsg, int errCode) {
        hideLoading();
        ToastUtils.s(getContext(), "" + errMsg);
    }

    @Override
    public void onReportListSuccess(List<ReportBean> reports) {
        hideLoading();
        reportList = reports;
        reportAdapter.setNewInstance(reports);
    }

    @Override
    public void onReportUserSuccess() {
        hideLoading();
        ToastUtil.s(getContext(), "已举报");
        finish();
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
