/*
 * Gives the picture picker library's ImageEngine Glide-backed loaders for plain images, possibly
 * long images, GIFs, album folder covers and grid thumbnails. One shared instance comes from
 * createGlideEngine, and each method starts a new Glide request bound to the given context. The
 * long-image loaders first decode to a Bitmap. Based on its size, they show it in either a
 * SubsamplingScaleImageView or the plain ImageView and hide the other.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.velvifen.commonlibrary.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideEngine implements ImageEngine{



    /**
     * Created lazily by createGlideEngine; the class holds no other state.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine(){
        // Double-checked: the unlocked test skips the lock once the instance exists, and the
        // second test inside the lock stops two racing threads from both creating one.
        if(null == instance){
            synchronized (GlideEngine.class){
                if(null == instance){
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView     图片承载控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载长图
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView     图片承载控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView subsamplingScaleImageView, OnImageCompleteCallback callback) {
        // Decodes to a Bitmap rather than a Drawable so its width and height are known before
        // choosing which view shows it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // The callback receives show-loading when the request starts, and
                        // hide-loading on failure or when a result arrives.
                        super.onLoadStarted(placeholder);
                        if(null != callback){
                            callback.onShowLoading();
                        }
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if(null != callback){
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if(null != callback){
                            callback.onHideLoading();
                        }
                        // A null result hides the loading indicator but leaves both views as they
                        // were.
                        if(null != resource){
                            // MediaUtils.isLongImg decides from width and height alone. A long
                            // image goes to the zoomable subsampling view, and any other image
                            // goes to the ImageView.
                            final  boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            subsamplingScaleImageView.setVisibility(isLongImg? View.VISIBLE: View.GONE);
                            imageView.setVisibility(isLongImg? View.GONE: View.VISIBLE);
                            if(isLongImg){
                                subsamplingScaleImageView.setQuickScaleEnabled(true);
                                subsamplingScaleImageView.setZoomEnabled(true);
                                // Double-tap zoom animates over 100 ms. The state passed to
                                // setImage starts from scale 0 with its center at (0, 0) and no
                                // rotation.
                                subsamplingScaleImageView.setDoubleTapZoomDuration(100);
                                subsamplingScaleImageView.setMinimumScaleType(2);
                                subsamplingScaleImageView.setDoubleTapZoomDpi(2);
                                subsamplingScaleImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            }else{
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载长图（无加载回调）
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView     图片承载控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView subsamplingScaleImageView) {
        // Chooses between the two views the same way as the loader above, but without a loading
        // callback.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if(null != resource){
                            final  boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            subsamplingScaleImageView.setVisibility(isLongImg? View.VISIBLE: View.GONE);
                            imageView.setVisibility(isLongImg? View.GONE: View.VISIBLE);
                            if(isLongImg){
                                subsamplingScaleImageView.setQuickScaleEnabled(true);
                                subsamplingScaleImageView.setZoomEnabled(true);
                                subsamplingScaleImageView.setDoubleTapZoomDuration(100);
                                subsamplingScaleImageView.setMinimumScaleType(2);
                                subsamplingScaleImageView.setDoubleTapZoomDpi(2);
                                subsamplingScaleImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            }else{
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载Gif图片
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView     图片承载控件
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes Glide decode the url as an animated GIF, so content that is not a GIF fails
        // to load.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    // 相册列表加载图片
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(180, 180) combined with sizeMultiplier(0.5f) requests a 90 x 90 center-cropped
        // bitmap, with the placeholder shown until it arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Shows the result as a RoundedBitmapDrawable with an 8 px corner radius
                        // instead of the plain bitmap the default target would set.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    // 列表动态加载图片
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid thumbnails are center-cropped at 200 x 200 with the same placeholder and no
        // rounding.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);

    }
}
