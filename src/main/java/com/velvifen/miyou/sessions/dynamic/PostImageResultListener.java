/*
 * Handles the images picked in the picture selector for the post-dynamic screen. For each picked
 * item it adds a thumbnail with a delete button to the activity's image container and records the
 * media in the activity's selectedMedia. It then requests upload parameters and uploads the file.
 * The [+] add view is taken out first and put back at the end only while the container holds fewer
 * than MAX_IMAGES children. All state lives in the activity: dynamicImages, selectedMedia,
 * imagePaths and btnSubmit. Each thumbnail's tag carries its final URL, which links it to its
 * entry in imagePaths.
 */
package com.velvifen.miyou.sessions.dynamic;

import android.util.Log;

import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.miyou.sessions.presenter.UploadPresenter;
import com.velvifen.miyou.ui.widget.PostImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.xiaoxu.tiancheng.R;

import java.io.File;
import java.util.List;

/**
 * 接收到相册选中图片后的处理逻辑
 */
class PostImageResultListener implements OnResultCallbackListener<LocalMedia> {
    /**
     * Owning screen; every list, view and helper this listener changes belongs to it.
     */
    final PostDynamicActivity activity;
    /**
     * The [+] add view, which is moved out of and back into the activity's image container.
     */
    final PostImageView imageView;

    PostImageResultListener(PostDynamicActivity activity, PostImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // In this listener, loading is hidden only when fetching upload parameters fails.
        activity.showLoading();
        //先把[+]移走，添加完选中的图片后若未达到上限再移回
        activity.dynamicImages.removeView(imageView);
        for (LocalMedia media : result) {
            final PostImageView view = new PostImageView(activity);
            view.setImageWithLocalMedia(media, activity.selectedMedia);
            view.setBtnDelOnClickListener(v -> {
                // imagePaths holds only finished uploads, in completion order, so this image's URL
                // (kept as the thumbnail's tag) is removed by value.
                activity.dynamicImages.removeView(view);
                activity.selectedMedia.remove(media);
                activity.imagePaths.remove(view.getTag());
                // The [+] view counts as a child too, so the count check only passes while the
                // grid has room. For example, with a full grid of MAX_IMAGES thumbnails and no
                // [+], deleting one leaves MAX_IMAGES-1 children, and the [+] comes back. The
                // indexOfChild check stops it being added twice.
                if (activity.dynamicImages.indexOfChild(imageView) == -1 && activity.dynamicImages.getChildCount() < PostDynamicActivity.MAX_IMAGES) {
                    activity.dynamicImages.addView(imageView);
                }
                //判断发布按钮是否可点击
                if (activity.imagePaths.size() == 0 && activity.dynamicContent.getText().toString().trim().length() == 0) {
                    activity.btnSubmit.setEnabled(false);
                    activity.btnSubmit.setBackgroundResource(R.mipmap.ic_dynamic_post_btn);
                }
            });

            // Each thumbnail is added in pick order, ahead of the [+] view, which is re-added
            // after the loop.
            activity.dynamicImages.addView(view);
            activity.selectedMedia.add(media);

            //获取上传参数后上传该图片
            new UploadPresenter<>().uploadParams("dynamic", new BasePresenter.Action<UploadParamsBean>() {
                @Override
                public void successCallback(UploadParamsBean bean) {
                    // The URL is stored before the upload starts, so the delete handler can look
                    // up this image's entry by value.
                    view.setTag(bean.getFinalUrl());
                    String mediaPath = UploadUtils.getMediaPath(media);
                    activity.uploadImage2(bean, new File(mediaPath));
                }

                @Override
                public void failureCallback(String message, int code) {
                    // Only the failing image reports here; the others in the same batch carry on.
                    activity.hideLoading();
                    // Prefixing "" turns a null message into the text "null" instead of passing
                    // null.
                    ToastUtil.s(activity.mContext, "" + message);
                }
            });

        }
        // The check runs once, after every picked image has been added.
        if (activity.dynamicImages.getChildCount() < PostDynamicActivity.MAX_IMAGES) {
            activity.dynamicImages.addView(imageView);
        }
    }

    /**
     * Cancelling returns before the [+] view is touched, so the layout needs no restoring.
     */
    @Override
    public void onCancel() {
        //取消
        Log.i(((BaseActivity) activity).TAG, "PictureSelector Cancel");
    }
}
