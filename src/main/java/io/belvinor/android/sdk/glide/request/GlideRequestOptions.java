package io.belvinor.android.sdk.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.n_2;
import com.bumptech.glide.load.p.j_2;
import com.bumptech.glide.request.h_2;

/**
 * Request options whose chained methods return {@link GlideRequestOptions}.
 *
 * @see GlideRequestBuilder
 */
public final class GlideRequestOptions extends h_2
    implements Cloneable {

  /**
   * Each override only narrows the return type so chained calls keep GlideRequestOptions. A cast
   * holds only if the superclass returns this object or a copy of the same runtime class.
   * Otherwise it throws ClassCastException.
   */
  @Override
  public GlideRequestOptions clone() {
    // Object.clone keeps the runtime class, so this cast holds as long as the superclass clone
    // reaches it.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions P() {
    return (GlideRequestOptions) super.P();
  }

  @Override
  public GlideRequestOptions Q() {
    return (GlideRequestOptions) super.Q();
  }

  @Override
  public GlideRequestOptions R() {
    return (GlideRequestOptions) super.R();
  }

  @Override
  public GlideRequestOptions S() {
    return (GlideRequestOptions) super.S();
  }

  @Override
  public GlideRequestOptions W(int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.W(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestOptions X(int size) {
    return (GlideRequestOptions) super.X(size);
  }

  @Override
  public GlideRequestOptions Y(g_2 priority) {
    return (GlideRequestOptions) super.Y(priority);
  }

  /**
   * Y ties the value's type to the option's type at compile time, so a mismatched pair will not
   * compile.
   */
  @Override
  public <Y> GlideRequestOptions e0(i_2<Y> option, Y value) {
    return (GlideRequestOptions) super.e0(option, value);
  }

  @Override
  public GlideRequestOptions f0(com.bumptech.glide.load.g_2 key) {
    return (GlideRequestOptions) super.f0(key);
  }

  @Override
  public GlideRequestOptions g0(float sizeMultiplier) {
    return (GlideRequestOptions) super.g0(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions h0(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.h0(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions i0(n_2<Bitmap> transformation) {
    return (GlideRequestOptions) super.i0(transformation);
  }

  @Override
  public GlideRequestOptions n0(boolean isTransformationRequired) {
    return (GlideRequestOptions) super.n0(isTransformationRequired);
  }

  /**
   * Accepts options of any type parameter. The result is still cast to this class, not to the type
   * of ro.
   */
  @Override
  public GlideRequestOptions a(com.bumptech.glide.request.a<?> ro) {
    return (GlideRequestOptions) super.a(ro);
  }

  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public GlideRequestOptions f(Class<?> resourceClass) {
    return (GlideRequestOptions) super.f(resourceClass);
  }

  @Override
  public GlideRequestOptions g() {
    return (GlideRequestOptions) super.g();
  }

  @Override
  public GlideRequestOptions h(j_2 diskCacheStrategy) {
    return (GlideRequestOptions) super.h(diskCacheStrategy);
  }

  @Override
  public GlideRequestOptions i(com.bumptech.glide.load.r.d.n_2 downsampleStrategy) {
    return (GlideRequestOptions) super.i(downsampleStrategy);
  }

  @Override
  public GlideRequestOptions k(com.bumptech.glide.load.b_2 decodeFormat) {
    return (GlideRequestOptions) super.k(decodeFormat);
  }
}
