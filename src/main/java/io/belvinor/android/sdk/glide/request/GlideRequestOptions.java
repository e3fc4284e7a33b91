/*
 * Mirrors GlideRequestBuilder for standalone request options: each override forwards to
 * RequestOptions and casts the result back, so chains built from a GlideRequestOptions keep its
 * type. The casts hold because the base methods return this object or, once autoClone is on, a
 * clone of it, and cloning keeps the runtime class. GlideRequests relies on this type when it
 * wraps plain options in setRequestOptions.
 */
package io.belvinor.android.sdk.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained methods return {@link GlideRequestOptions}.
 *
 * @see GlideRequestBuilder
 */
public final class GlideRequestOptions extends RequestOptions
    implements Cloneable {

  /**
   * Unlike GlideRequestBuilder.clone, no unchecked suppression is needed since this class has no
   * type parameter.
   */
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestOptions placeholder(int size) {
    return (GlideRequestOptions) super.placeholder(size);
  }

  @Override
  public GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  /**
   * Y ties value to the option's declared type, as in GlideRequestBuilder.set.
   */
  @Override
  public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
    return (GlideRequestOptions) super.signature(key);
  }

  @Override
  public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  public GlideRequestOptions useAnimationPool(boolean isTransformationRequired) {
    return (GlideRequestOptions) super.useAnimationPool(isTransformationRequired);
  }

  /**
   * Copies the options set in ro onto this object; fields that ro sets win over current values,
   * and the rest are kept.
   */
  @Override
  public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> ro) {
    return (GlideRequestOptions) super.apply(ro);
  }

  /**
   * After autoClone, each later modifying call works on a fresh clone instead of this object, so
   * shared option instances are not changed by callers.
   */
  @Override
  public GlideRequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  public GlideRequestOptions decode(Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  /**
   * Prevents decoding into hardware bitmaps, for callers that need to read or draw pixels in
   * software.
   */
  @Override
  public GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
    return (GlideRequestOptions) super.downsample(downsampleStrategy);
  }

  /**
   * DecodeFormat chooses the preferred Bitmap config used when decoding.
   */
  @Override
  public GlideRequestOptions format(com.bumptech.glide.load.DecodeFormat decodeFormat) {
    return (GlideRequestOptions) super.format(decodeFormat);
  }
}
