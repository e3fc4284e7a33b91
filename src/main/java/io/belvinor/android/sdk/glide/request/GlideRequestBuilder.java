/*
 * Narrows the return type of Glide's chained RequestBuilder methods so that a chain started from
 * GlideRequests keeps the GlideRequestBuilder type from start to finish. Each override only
 * delegates to the superclass and casts its result; no option is stored or changed here. The casts
 * hold as long as the base call returns this builder or an object of the same runtime class, which
 * is why instances are created through GlideRequests.as rather than by a plain RequestManager.
 */
package io.belvinor.android.sdk.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

/**
 * A request builder whose chained methods return {@link GlideRequestBuilder}.
 *
 * @param <TranscodeType> The type of resource that the builder will attempt
 *                        to decode and transcode to.
 * @see GlideRequests
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {

  /**
   * Package-private, so outside this package instances are obtained only through GlideRequests,
   * which passes itself as requestManager.
   */
  GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * The cast relies on super.clone() yielding the same runtime class; the warning is suppressed
   * because TranscodeType cannot be checked at runtime.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  /**
   * Merges the given options into this builder's own, and later chained calls still return
   * GlideRequestBuilder.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(options);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerInside() {
    return (GlideRequestBuilder<TranscodeType>) super.centerInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(
      com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(
      DownsampleStrategy downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
  }

  /**
   * Adds targetListener alongside any listener already set, whereas listener below replaces
   * previously set listeners with this one.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> addListener(
      RequestListener<TranscodeType> targetListener) {
    return (GlideRequestBuilder<TranscodeType>) super.addListener(targetListener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> listener(
      RequestListener<TranscodeType> targetListener) {
    return (GlideRequestBuilder<TranscodeType>) super.listener(targetListener);
  }

  /**
   * Three load overloads exist so that Java picks the one matching the argument's static type; a
   * String typed as Object goes to load(Object).
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(
      Uri uri) {
    return (GlideRequestBuilder<TranscodeType>) super.load(uri);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(
      Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String string) {
    return (GlideRequestBuilder<TranscodeType>) super.load(string);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * Passes its one value to the single-argument super.override, which uses it for both width and
   * height, unlike the pair form below.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> override(
      int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.override(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int width,
      int height) {
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  /**
   * Y ties value to the option's declared type, so a mismatched value fails at compile time rather
   * than when the option is read.
   */
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option,
      Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> signature(
      com.bumptech.glide.load.Key signature) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * Passing true bypasses only the in-memory cache; disk caching is governed separately by
   * diskCacheStrategy.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(
      boolean skipMemoryCache) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  /**
   * Accepts several Bitmap transformations at once, applied together by the superclass in the
   * order given.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> transforms(
      com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
  }

  /**
   * TransitionOptions may be typed for any supertype of TranscodeType, so one transition object
   * can serve builders of related resource types.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> transition(
      TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(
      boolean isTransformationRequired) {
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationRequired);
  }
}
