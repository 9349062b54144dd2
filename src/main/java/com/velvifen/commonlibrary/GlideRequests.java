/*
 * Request manager that hands out GlideRequest builders. Its as override constructs a GlideRequest,
 * and RequestManager's asBitmap, asDrawable, asFile, asGif, download, downloadOnly and load
 * methods all obtain their builder through as, which is why their results can be cast. It adds
 * SVGA entry points configured by SVGAGlideExtension and keeps the stored default options as
 * GlideOptions. The remaining overrides only narrow return types so chained calls keep these
 * types.
 */
package com.velvifen.commonlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.glideplugin.SVGAGlideExtension;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings("all")
    public GlideRequest<SVGAVideoEntity> asSVGA() {
        // Starts from a plain SVGAVideoEntity request and lets SVGAGlideExtension configure it in
        // place before returning it; the raw cast bypasses the generic check.
        GlideRequest<SVGAVideoEntity> glideRequest = as(SVGAVideoEntity.class);
        SVGAGlideExtension.asSVGA(glideRequest);
        return (GlideRequest) glideRequest;
    }
    @NonNull
    @CheckResult
    public GlideRequest<SVGADrawable> asSVGADrawable() {
        // Same steps as asSVGA, for an SVGADrawable result.
        GlideRequest<SVGADrawable> glideRequest = as(SVGADrawable.class);
        SVGAGlideExtension.asSVGADrawable(glideRequest);
        return (GlideRequest) glideRequest;
    }
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Wraps options of any other class in a new GlideOptions through apply, so their values
        // carry over and the stored defaults are a GlideOptions in both branches.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
    @Override
    public @NonNull GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // Returns this manager so that calls can be chained.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public synchronized @NonNull GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // Merges onto the current defaults, whereas setDefaultRequestOptions replaces them.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public @NonNull <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // The only place in this file where a new GlideRequest is built; the other as, download
        // and load methods get their builder from here.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public @NonNull GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public @NonNull GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public @NonNull GlideRequest<File> asFile() {
        // Glide also keeps File results out of the memory cache.
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    public @NonNull GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public @NonNull GlideRequest<File> download(@Nullable Object model) {
        // Equivalent to downloadOnly() followed by load(model).
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    public @NonNull GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public synchronized @NonNull GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // Replaces the defaults; the new value passes through setRequestOptions above, so it is
        // wrapped when it is not a GlideOptions.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public @NonNull GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload starts an asDrawable request, so the result type is always Drawable.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public @NonNull GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public @NonNull GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public @NonNull GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public @NonNull GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }


    @Override
    public @NonNull GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer id) {
        return (GlideRequest<Drawable>) super.load(id);
    }

    @Override
    @Deprecated
    public @NonNull GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public @NonNull GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public @NonNull GlideRequest<Drawable> load(@Nullable Object model) {
        // Accepts a model of any type for which Glide has a registered loader.
        return (GlideRequest<Drawable>) super.load(model);
    }
}
