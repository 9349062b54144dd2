/*
 * Wraps Glide in static helpers that load a URL string or a resource id into an ImageView, or into
 * a RelativeLayout background. Each helper picks its own crop, corner rounding and default image.
 * Every public method except loadImageWithGender returns at once when the target view is null. The
 * rounded-corner loaders attach a thumbnail built by loadTransform, which centre-crops and rounds
 * the local default image with the same radius so it matches the final shape. Two methods share
 * the static optionsRadius and set its transform just before they load.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.network.bean.GenderEnum;

public class ImageLoader {
    /**
     * Built once and reused by every circular loader; circleCrop trims the loaded image to a
     * circle fitted inside its bounds.
     */
    static RequestOptions optionsCircle = new RequestOptions().circleCrop();

    /**
     * Starts with no transform. loadBgRadiusCircle and loadResourceRadiusCircle set a
     * GlideRoundTransformCenterCrop with the caller's radius on it just before each load, so what
     * it holds depends on the most recent of those calls.
     */
    static RequestOptions optionsRadius = new RequestOptions();

    public static void loadImageNotSave(Context context, int url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Loads a resource id with Glide's default options, with no placeholder or transform.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadUrlCircle(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url).apply(optionsCircle).into(imageView);
    }

    /**
     * 加载圆形背景
     */
    public static void loadUrlBgCircle(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // One resource fills three roles: placeholder while loading, fallback when url is null,
        // and error image when the load fails.
        int img_bg_normal = R.mipmap.img_bg_normal;
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .placeholder(img_bg_normal)
                        .fallback(img_bg_normal)
                        .error(img_bg_normal))
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadIdCircle(Context context, int resId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(resId).apply(optionsCircle).into(imageView);
    }

    /**
     * 加载图片，裁切圆角
     */
    public static void loadPhotoRadiusCircle(Context context, String url, ImageView imageView, int radius) {
        if (imageView == null) {
            return;
        }
        int img_bg_normal = R.mipmap.img_bg_normal;
        // The transform in the applied options centre-crops and then rounds the corners by radius
        // pixels. The thumbnail request gives the default image the same shape while the URL
        // loads.
        Glide.with(context).load(url).centerCrop()
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(radius))
                        .placeholder(img_bg_normal)
                        .fallback(img_bg_normal)
                        .error(img_bg_normal)
                ).thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius)).thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius))
                .thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius)).into(imageView);
    }

    /**
     * 加载图片，全部裁切圆角
     */
    public static void loadUrlRadiusCircle(Context context, String url, ImageView imageView, int radius) {
        if (imageView == null) {
            return;
        }
        int img_bg_normal = R.mipmap.img_bg_normal;
        // Same pipeline as loadPhotoRadiusCircle: centre-crop, then round by radius, with a
        // thumbnail of the default image shaped the same way.
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(radius))
                        .placeholder(img_bg_normal)
                        .fallback(img_bg_normal)
                        .error(img_bg_normal)
                ).thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius)).thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius))
                .thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius)).into(imageView);
    }

    /**
     * 加载图片，全部剪切圆角
     */
    public static void loadUrlRadiusCircleMan(Context context, String url, ImageView imageView, int radius) {
        if (imageView == null) {
            return;
        }
        // The male default avatar is used for placeholder, fallback, error and the rounded
        // thumbnail.
        int man_avatar_normal = R.mipmap.man_avatar_normal;
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .placeholder(man_avatar_normal)
                        .fallback(man_avatar_normal)
                        .error(man_avatar_normal)
                        .transform(new CenterCrop(), new RoundedCorners(radius))
                ).thumbnail(loadTransform(imageView.getContext(), man_avatar_normal, radius)).thumbnail(loadTransform(imageView.getContext(), man_avatar_normal, radius))
                .thumbnail(loadTransform(imageView.getContext(), man_avatar_normal, radius)).into(imageView);
    }

    /**
     * 加载背景，全部裁切圆角
     */
    public static void loadBgRadiusCircle(Context context, int resId, RelativeLayout layout, int radius) {
        if (layout == null) {
            return;
        }
        // The radius from this call is written onto the shared optionsRadius right before it is
        // applied.
        optionsRadius.transform(new GlideRoundTransformCenterCrop(context, radius));
        // A SimpleTarget is used instead of an ImageView target because the loaded drawable
        // becomes the layout's background rather than an image.
        Glide.with(context).load(resId).apply(optionsRadius)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // View.setBackground exists only from API 16, so on older devices the
                        // background is left unchanged.
                        if (Build.VERSION.SDK_INT >= 16) {
                            layout.setBackground(resource);
                        }
                    }

                });
    }

    /**
     * 加载图片，全部剪切圆角
     */
    public static void loadUrlRadiusCircleWoman(Context context, String url, ImageView imageView, int radius) {
        if (imageView == null) {
            return;
        }
        // Same as loadUrlRadiusCircleMan, but the female default avatar is used in all four
        // places.
        int woman_avatar_normal = R.mipmap.woman_avatar_normal;
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .placeholder(woman_avatar_normal)
                        .fallback(woman_avatar_normal)
                        .error(woman_avatar_normal)
                        .transform(new CenterCrop(), new RoundedCorners(radius))
                ).thumbnail(loadTransform(imageView.getContext(), woman_avatar_normal, radius)).thumbnail(loadTransform(imageView.getContext(), woman_avatar_normal, radius))
                .thumbnail(loadTransform(imageView.getContext(), woman_avatar_normal, radius)).into(imageView);
    }

    /**
     * 加载资源图片，全部剪切圆角
     */
    public static void loadResourceRadiusCircle(Context context, int resId, ImageView imageView, int radius) {
        if (imageView == null) {
            return;
        }
        // The transform is rewritten on the shared optionsRadius so that this call's radius is the
        // one applied.
        optionsRadius.transform(new GlideRoundTransformCenterCrop(context, radius));
        Glide.with(context).load(resId).apply(optionsRadius)
                .into(imageView);
    }


    /**
     * Builds the thumbnail request: the local resource, centre-cropped and rounded by radius, so
     * what shows before the main image already has rounded corners. Callers pass the view's
     * context here, not their own.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int resId, int radius) {
        return Glide.with(context)
                .load(resId)
                .apply(new RequestOptions().centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(radius)));
    }

    /**
     * 加载网络图片
     */
    public static void loadImage(Context context, String imgUrl, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Default Glide options, so no placeholder, error image or transform is applied.
        Glide.with(context)
                .load(imgUrl)
                .into(imageView);
    }

    /**
     * 加载本地图片
     */
    public static void loadImage(Context context, int url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }


    /**
     * Only an exact match with GenderEnum.FEMALE's string picks the female avatar; any other
     * value, null included, picks the male one. That avatar is loaded as a thumbnail and shows
     * until the url image arrives. This method has no null check on imageView.
     */
    public static void loadImageWithGender(Context context,String gender,String url,ImageView imageView){
        int resourceId;
        if (GenderEnum.FEMALE.toString().equals(gender)){
            resourceId = R.mipmap.woman_avatar_normal;
        }else {
            resourceId = R.mipmap.man_avatar_normal;
        }

        Glide.with(context)
                .load(url)
                .thumbnail(Glide.with(context)
                .load(resourceId))
                .into(imageView);
    }



    /**
     * Loads a resource id with default options, the same as the int overload of loadImage.
     */
    public static void loadWaterFullImage(Context context, int url, ImageView imageView){
        if (imageView == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }



    public static void loadUrlRadiusCircle(Context context, String url, ImageView imageView, int radius, boolean isVideo) {
        if (imageView == null) {
            return;
        }
        int img_bg_normal = R.mipmap.img_bg_normal;

        // isVideo chooses the pipeline. True centre-crops and rounds, like the four-argument
        // overload. False applies RotateTransformation with 90.0f and then rounds the corners, and
        // uses Target.SIZE_ORIGINAL so the source is loaded at its own size rather than the
        // view's.
        if (isVideo) {
            Glide.with(context).load(url)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(radius))
                            .error(img_bg_normal)
                            .placeholder(img_bg_normal)
                            .fallback(img_bg_normal)
                    ).thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius)).thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius))
                    .thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius)).into(imageView);
        } else {
            Glide.with(context).load(url)
                    .apply(new RequestOptions()
                            .transform(new RotateTransformation(context, 90.0f), new RoundedCorners(radius))
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .error(img_bg_normal)
                            .placeholder(img_bg_normal)
                            .fallback(img_bg_normal)
                    ).thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius)).thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius))
                    .thumbnail(loadTransform(imageView.getContext(), img_bg_normal, radius)).into(imageView);
        }
    }

}
