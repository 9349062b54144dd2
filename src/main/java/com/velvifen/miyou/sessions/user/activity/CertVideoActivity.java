/*
 * Runs video verification: on start it asks a VideoCertPresenter for the current state, then shows
 * either the upload form or a result panel. The user picks a selfie image and a short video, and
 * each pick is uploaded through the presenter. showCertVideoResult stores the returned paths in
 * frontImagePath and uploadedVideoPath, and only when both are set does the submit button send
 * them with postVideoCert. showCertVideoStart closes the screen once the submission is accepted,
 * and certInfo, filled by showCertVideo, supplies the example image and video shown and opened
 * from the left and right thumbnails.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.CertVideoBean;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.miyou.sessions.album.GalleryGeneralActivity;
import com.velvifen.miyou.sessions.view.CertVideoView;
import com.velvifen.miyou.sessions.presenter.VideoCertPresenter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.xiaoxu.tiancheng.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频认证
 */

public class CertVideoActivity extends AbsBaseActivity<CertVideoView, VideoCertPresenter> implements CertVideoView {

    @BindView(R.id.main_content)
    NestedScrollView mainContent;

    @BindView(R.id.ivPicFront)
    ImageView ivPicFront;

    @BindView(R.id.llIdFront)
    RelativeLayout llIdFront;

    @BindView(R.id.ivPicVideo)
    ImageView ivPicVideo;

    @BindView(R.id.ivUP)
    ImageView ivUP;

    @BindView(R.id.llIdback)
    RelativeLayout llIdback;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;

    @BindView(R.id.tv_example_title)
    TextView tvExampleTitle;

    @BindView(R.id.ll_example)
    LinearLayout llExample;


    @BindView(R.id.result_icon)
    ImageView resultIcon;

    @BindView(R.id.ly_retult)
    FrameLayout lyRetult;

    @BindView(R.id.result_title)
    TextView resultTitle;

    @BindView(R.id.result_text)
    TextView resultText;

    @BindView(R.id.result_button)
    Button resultButton;


    /**
     * Path returned by the selfie image upload; it must be non-empty before submitting.
     */
    private String frontImagePath;
    /**
     * Local file of the picked video; the thumbnail is drawn from it after the upload returns.
     */
    private String localVideoPath;
    /**
     * Path returned by the video upload; the preview icon plays it and the submit button sends it.
     */
    private String uploadedVideoPath;


    private void initListener() {
        resultButton.setOnClickListener(v -> finish());

        // The preview icon does nothing until a video upload has returned a path.
        ivUP.setOnClickListener(v -> {
            if (uploadedVideoPath != null)
                PictureSelector.create(CertVideoActivity.this)
                        .externalPictureVideo(uploadedVideoPath);
        });


        ivLeft.setOnClickListener(v -> {
            // The example thumbnails do nothing until showCertVideo has delivered certInfo.
            if (certInfo != null) {
                ArrayList<String> result = new ArrayList<>();
                result.add(certInfo.getExampleImgUrl());
                GalleryGeneralActivity.start(mContext, 0, result);
            }
        });


        ivRight.setOnClickListener(v -> {
            if (certInfo != null) {
                PictureSelector.create(CertVideoActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .externalPictureVideo(certInfo.getExampleVideoUrl());
            }

        });


        llIdFront.setOnClickListener(v -> {
            selectMedia("cert_video_image");
        });


        llIdback.setOnClickListener(v -> {
            selectMedia("cert_video");
        });

        // The selfie is checked before the video, so only the first missing item is reported.
        // Loading then stays until showCertVideoStart or onError hides it.
        tvAuthentication.setOnClickListener(v -> {
            if (TextUtils.isEmpty(frontImagePath)) {
                ToastUtil.s(getContext(), "请上传自拍照");
                return;
            }
            if (TextUtils.isEmpty(uploadedVideoPath)) {
                ToastUtil.s(getContext(), "请上传您的自拍小视频");
                return;
            }
            showLoading();
            getPresenter().postVideoCert(frontImagePath, uploadedVideoPath);
        });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cert_video;
    }



    private void initView() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("视频认证");

        // The status request starts before the listeners exist; its reply fills certInfo and
        // decides which panel is visible.
        showLoading();
        getPresenter().loadVideoCertState();
        initView();
        initListener();
    }

    @Override
    protected VideoCertPresenter createPresenter() {
        return new VideoCertPresenter();
    }

    @Override
    public void onError(String err, int code) {
        hideLoading();
        ToastUtils.s(getContext(), "" + err);
    }

    private CertVideoBean certInfo;

    /**
     * type selects both the media kind and the upload key. "cert_video_image" picks an image, and
     * any other value picks a video. "cert_video" also limits chosen videos to 16 seconds and
     * recordings to 15.
     */
    public void selectMedia(final String type) {
        PictureSelectionModel model = UploadUtils.getInstance().enableCrop(false).create(CertVideoActivity.this,
                "cert_video_image".equals(type) ? PictureMimeType.ofImage() : PictureMimeType.ofVideo(), 1);
        if ("cert_video".equals(type))
            model.videoMaxSecond(16).recordVideoSecond(15);

        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                showLoading();
                // started records whether any upload was handed to the presenter. If none was, the
                // loading shown above is hidden here, because otherwise only the presenter
                // callbacks hide it.
                boolean started = false;
                if ("cert_video_image".equals(type)) {
                    for (LocalMedia media : selectList) {
                        String fusePath = UploadUtils.getMediaPath(media);
                        if (TextUtils.isEmpty(fusePath))
                            continue;
                        showLoading();
                        File file = new File(fusePath);
                        // Renaming the file onto its own path is the test for whether it can be
                        // used. A false result shows an in-use toast and skips this file.
                        if (file.renameTo(file)) {
                            getPresenter().uploadCertFile(type, new File(fusePath));
                            started = true;
                        } else {
                            ToastUtil.s(mContext, "图片正被其他软件占用，请稍后再试");
                        }
                    }
                } else if ("cert_video".equals(type)) {
                    for (LocalMedia media : selectList) {
                        // The field is overwritten for each selected item, so it ends with the
                        // last item's path, including an empty one that is then skipped.
                        localVideoPath = UploadUtils.getMediaPath(media);
                        if (TextUtils.isEmpty(localVideoPath))
                            continue;
                        File file = new File(localVideoPath);
                        if (file.renameTo(file)) {
                            getPresenter().uploadCertFile(type, file);
                            started = true;
                        } else {
                            ToastUtil.s(mContext, "视频正被其他软件占用，请稍后再试");
                        }
                    }
                }
                if (!started)
                    hideLoading();
            }

            @Override
            public void onCancel() {
                // Cancelling needs no hideLoading, since loading is only shown after a result
                // arrives.
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }

    @Override
    public void showCertVideoStart() {
        hideLoading();
        ToastUtil.s(getContext(), "已经提交审核");
        finish();
    }

    @Override
    public void showCertVideoResult(String path, String type) {
        hideLoading();
        if ("cert_video_image".equals(type)) {
            frontImagePath = path;
            Glide.with(mContext)
                    .load(path)
                    .into(ivPicFront);
            ivPicFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // A video result is taken only if a local video path exists, since the thumbnail is drawn
        // from that file.
        if ("cert_video".equals(type) && localVideoPath != null) {
            uploadedVideoPath = path;
            ivUP.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(localVideoPath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivPicVideo);
        }

        // Both picker cache kinds are cleared after every upload result, whichever type it was.
        PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofVideo());
        PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
    }

    @Override
    public void showCertVideo(CertVideoBean certVideo) {
        certInfo = certVideo;
        hideLoading();
        switch (certVideo.getStatus()) {
            case -1:
                mainContent.setVisibility(View.VISIBLE);
                lyRetult.setVisibility(View.GONE);
                break;
            case 0:                    //0审核中
                mainContent.setVisibility(View.GONE);
                lyRetult.setVisibility(View.VISIBLE);
                resultIcon.setImageResource(R.drawable.img_result_info);
                resultTitle.setText("审核中");
                break;
            case 1:                     //1绑定成功
                mainContent.setVisibility(View.GONE);
                lyRetult.setVisibility(View.VISIBLE);
                resultIcon.setImageResource(R.drawable.img_result_success);
                resultTitle.setText("绑定成功");
                break;
            case 2:                    //2绑定失败
                mainContent.setVisibility(View.VISIBLE);
                lyRetult.setVisibility(View.GONE);
                resultIcon.setImageResource(R.drawable.img_result_fail);
                resultTitle.setText("绑定失败");
                break;
        }
        // Tips are applied whatever the status, replacing the result text only when non-empty.
        if (!TextUtils.isEmpty(certVideo.getTips()))
            resultText.setText("" + certVideo.getTips());


        // The example section is shown only when both example URLs are present, because each
        // thumbnail loads one of them with a corner radius of 16.
        if (certVideo.getExampleImgUrl() != null && certVideo.getExampleVideoUrl() != null) {
            ImageLoader.loadPhotoRadiusCircle(this, certVideo.getExampleImgUrl(), ivLeft, 16);
            ImageLoader.loadPhotoRadiusCircle(this, certVideo.getExampleVideoUrl(), ivRight, 16);
            tvExampleTitle.setVisibility(View.VISIBLE);
            llExample.setVisibility(View.VISIBLE);
        } else {
            tvExampleTitle.setVisibility(View.GONE);
            llExample.setVisibility(View.GONE);
        }


    }

    @Override
    public Context getContext() {
        return this;
    }
}
