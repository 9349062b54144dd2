/*
 * Typed image request builder that overrides the chained option and load methods of Glide's
 * RequestBuilder to narrow their return type to GlideRequest, so a chain such as
 * load(url).centerCrop().placeholder(id) keeps this type to its end. Apart from
 * getDownloadOnlyRequest, each override delegates to the super method and casts the result. The
 * cast holds because those builder methods return this builder or a copy made by clone, and clone
 * keeps the runtime class. GlideRequests.as creates fresh requests through one constructor, and
 * the copying constructor backs getDownloadOnlyRequest.
 */
package com.velvifen.commonlibrary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Takes the transcode class and copies the state of another builder; getDownloadOnlyRequest uses
   * it to turn this request into a File request.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * GlideRequests.as uses this to start a fresh request bound to that manager, its Glide instance
   * and its context.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  protected @NonNull GlideRequest<File> getDownloadOnlyRequest() {
    // Copies this request's settings into a File-typed request, then applies DOWNLOAD_ONLY_OPTIONS
    // on top, so those options replace any conflicting ones set earlier.
    return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    // Glide accepts only values from 0 to 1; for example, 0.5 on a 200x100 target decodes at
    // 100x50.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    // Setting the placeholder as a Drawable or as a resource id clears the other form, so the last
    // call decides which one is shown.
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // With true, a miss in the caches fails the load instead of fetching from the source.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    // The theme is used to resolve drawable resource ids such as the placeholder, fallback and
    // error ids.
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    // The fallback is shown when the model passed to load is null.
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> signature(@NonNull Key signature) {
    // The signature is mixed into cache keys, so changing it makes earlier cached results miss.
    return (GlideRequest<TranscodeType>) super.signature(signature);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> override(int width) {
    // A single size sets width and height alike, so override(120) requests 120x120.
    return (GlideRequest<TranscodeType>) super.override(width);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> override(int width,
                                                       int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    // Error drawables follow the same rule as placeholders: an id and a Drawable replace each
    // other.
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
    // The given builder starts only if this request fails, and its result is shown in place of
    // this one's.
    return (GlideRequest<TranscodeType>) super.error(builder);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    // With true, this load neither reads from nor writes to the memory cache.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> timeout(int timeout) {
    // Timeout in milliseconds for the HTTP fetches made for this load.
    return (GlideRequest<TranscodeType>) super.timeout(timeout);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
    // Merges another options object into this one; values set there replace the values set here.
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // Sets the animation used when the result is shown.
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
    // Replaces every listener added so far with this one; null leaves none.
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
    // Adds to the existing listeners instead of replacing them.
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
    // The thumbnail request runs alongside the main one and is shown until the full result
    // arrives.
    return (GlideRequest<TranscodeType>) super.thumbnail(builder);
  }

  @Override
  @SafeVarargs
  @SuppressWarnings("unchecked")
  public final @NonNull GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders) {
    // Null entries are skipped, and a null or empty array clears the thumbnail.
    return (GlideRequest<TranscodeType>) super.thumbnail(builders);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // Loads the same model at a fraction of the target size as a thumbnail, for example 0.25 on
    // 400x400 gives 100x100; only 0 to 1 is accepted.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> clone() {
    // Returns a separate copy, so options changed on the copy do not reach this builder.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  public @NonNull <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
    // Stores a typed option that decoders and loaders read later; setting the same option again
    // replaces its value.
    return (GlideRequest<TranscodeType>) super.set(option, y);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    // Fixes the resource class the source is decoded into.
    return (GlideRequest<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
    // Format and quality apply when a Bitmap is encoded into the disk cache.
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> encodeQuality(int quality) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> frame(long value) {
    // Frame time in microseconds, picked from video sources.
    return (GlideRequest<TranscodeType>) super.frame(value);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
    // Preferred Bitmap config; a decoder may still produce another one.
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Keeps decoders from producing hardware bitmaps, whose pixels cannot be read or drawn into in
    // software.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    // Chooses how the source is scaled down toward the target size while decoding.
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional variants skip resource types that cannot take the transformation, while the
    // plain variants fail the load for them.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    // Replaces any transformations set earlier with this one.
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @Override
  public @NonNull <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,
                                                            @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
  }

  @Override
  @SuppressWarnings("unchecked")
  public @NonNull GlideRequest<TranscodeType> transform(
      @NonNull Transformation<Bitmap>... transformations) {
    // Several transformations are combined into one and applied in the order given.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @Override
  public @NonNull <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
                                                                    @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @Deprecated
  @SuppressWarnings("unchecked")
  public @NonNull GlideRequest<TranscodeType> transforms(
      @NonNull Transformation<Bitmap>... transformations) {
    // Behaves like the varargs transform.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> dontTransform() {
    // Drops every transformation set so far.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> dontAnimate() {
    // Shows the result without any transition.
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @Override
  @SuppressWarnings("unchecked")
  public @NonNull GlideRequest<TranscodeType> load(@Nullable Object model) {
    // Each load overload sets the model and returns this request; a null model shows the fallback,
    // or the error drawable when no fallback is set.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType>  load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @SuppressWarnings("unchecked")
  @Override
  public @NonNull GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer id) {
    // The Integer is a raw or drawable resource id.
    return (GlideRequest<TranscodeType>) super.load(id);
  }

  @Override
  @Deprecated
  public @NonNull GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @Override
  public @NonNull GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }
}
