/*
 * Handles the images picked for the feedback form. Each picked item becomes a preview view in the
 * activity's fl_images container, is added to selectedMedia and starts its own upload. The
 * add-image view passed in is taken out first and put back at the end only while the container has
 * fewer than FeedBackActivity.maxImageCount children, so it stays after the previews. Each upload
 * takes two steps: UploadPresenter fetches upload parameters, the preview is tagged with the final
 * URL, and activity.uploadFeedbackImage sends the file.
 */
package com.velvifen.miyou.sessions.mine;

import android.util.Log;

import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.miyou.sessions.presenter.UploadPresenter;
import com.velvifen.miyou.ui.widget.PostImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

class FeedBackImageCallback implements OnResultCallbackListener<LocalMedia> {
    final FeedBackActivity activity;
    final PostImageView view;

    FeedBackImageCallback(FeedBackActivity activity, PostImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // One loading indicator covers the whole batch; in this class only failureCallback hides
        // it.
        activity.showLoading();
        // The add view is removed so that the new previews are appended in its place and it can be
        // re-added after them.
        activity.fl_images.removeView(view);
        for (final LocalMedia media : result) {
            PostImageView postImageview = new PostImageView(activity);
            postImageview.setImageWithLocalMedia(media, activity.selectedMedia);
            postImageview.setBtnDelOnClickListener(v -> {
                // imageUrls holds only finished uploads, in completion order, so this image's URL
                // (kept as the preview's tag) is removed by value.
                activity.fl_images.removeView(postImageview);
                activity.selectedMedia.remove(media);
                activity.imageUrls.remove(postImageview.getTag());
                // An index of -1 means the add view is not in the container. It comes back once a
                // deletion frees a slot; for example, with a limit of 3, deleting one of three
                // previews leaves 2 < 3.
                if (activity.fl_images.indexOfChild(view) == -1
                        && activity.fl_images.getChildCount() < FeedBackActivity.maxImageCount) {
                    activity.fl_images.addView(view);
                }
            });
            activity.fl_images.addView(postImageview);
            activity.selectedMedia.add(media);
            new UploadPresenter<>().uploadParams("dynamic", new BasePresenter.Action<UploadParamsBean>() {
                @Override
                public void successCallback(UploadParamsBean data) {
                    // The tag is set before the file is sent, so the delete handler can find this
                    // image's URL in imageUrls by value.
                    postImageview.setTag(data.getFinalUrl());
                    String path = UploadUtils.getMediaPath(media);
                    activity.uploadFeedbackImage(data, new File(path));
                }

                @Override
                public void failureCallback(String error, int code) {
                    activity.hideLoading();
                    ToastUtil.showShortToast(activity.mContext, error + "");
                }
            });
        }
        // The add view is absent at this point, so only previews are counted. With a limit of 3,
        // two previews give 2 < 3 and the view is re-added, while three previews leave it out.
        if (activity.fl_images.getChildCount() < FeedBackActivity.maxImageCount) {
            activity.fl_images.addView(view);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling the picker only logs; the add view and the container stay as they were.
        Log.i(activity.TAG, "PictureSelector Cancel");
    }
}
