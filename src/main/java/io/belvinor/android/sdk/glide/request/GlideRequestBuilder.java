package io.belvinor.android.sdk.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.r.d.n_2;
import com.bumptech.glide.request.g_2;

/**
 * A request builder whose chained methods return {@link GlideRequestBuilder}.
 *
 * @param <TranscodeType> The type of resource that the builder will attempt
 *                        to decode and transcode to.
 * @see GlideRequests
 */
public class GlideRequestBuilder<TranscodeType> extends i_2<TranscodeType>
    implements Cloneable {

  /**
   * Package-private. Instances come from GlideRequests.a, which passes in its own manager and
   * context.
   */
  GlideRequestBuilder(com.bumptech.glide.c_2 glide, j_2 requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Erasure means only the raw class is checked at runtime. The type argument is taken on trust,
   * hence the suppressed warning.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  /**
   * Every override narrows the return type so chains keep GlideRequestBuilder. The cast holds only
   * if the superclass returns this builder or a copy of the same runtime class. Otherwise it
   * throws ClassCastException.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.request.a<?> options) {
    return (GlideRequestBuilder<TranscodeType>) super.a(options);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> c() {
    return (GlideRequestBuilder<TranscodeType>) super.c();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> d() {
    return (GlideRequestBuilder<TranscodeType>) super.d();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> f(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.f(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> h(
      com.bumptech.glide.load.p.j_2 diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> i(
      n_2 downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.i(downsampleStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> j() {
    return (GlideRequestBuilder<TranscodeType>) super.j();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> o0(
      g_2<TranscodeType> targetListener) {
    return (GlideRequestBuilder<TranscodeType>) super.o0(targetListener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> C0(
      g_2<TranscodeType> targetListener) {
    return (GlideRequestBuilder<TranscodeType>) super.C0(targetListener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> D0(
      Uri uri) {
    return (GlideRequestBuilder<TranscodeType>) super.D0(uri);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> E0(
      Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.E0(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> F0(String string) {
    return (GlideRequestBuilder<TranscodeType>) super.F0(string);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> Q() {
    return (GlideRequestBuilder<TranscodeType>) super.Q();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> R() {
    return (GlideRequestBuilder<TranscodeType>) super.R();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> S() {
    return (GlideRequestBuilder<TranscodeType>) super.S();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> V(
      int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.V(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> W(int width,
      int height) {
    return (GlideRequestBuilder<TranscodeType>) super.W(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> X(int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.X(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> Y(com.bumptech.glide.g_2 priority) {
    return (GlideRequestBuilder<TranscodeType>) super.Y(priority);
  }

  /**
   * Y makes the option and value types agree at compile time.
   */
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> e0(com.bumptech.glide.load.i_2<Y> option,
      Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.e0(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> f0(
      com.bumptech.glide.load.g_2 signature) {
    return (GlideRequestBuilder<TranscodeType>) super.f0(signature);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> g0(float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.g0(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> h0(
      boolean skipMemoryCache) {
    return (GlideRequestBuilder<TranscodeType>) super.h0(skipMemoryCache);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> i0(com.bumptech.glide.load.n_2<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.i0(transformation);
  }

  /**
   * The varargs element type is generic. Callers therefore get an unchecked generic-array warning,
   * which is not suppressed here.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> m0(
      com.bumptech.glide.load.n_2<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.m0(transformations);
  }

  /**
   * The transition options must accept TranscodeType or a supertype of it. Options for a narrower
   * type do not compile.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> M0(
      k_2<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.M0(transitionOptions);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> n0(
      boolean isTransformationRequired) {
    return (GlideRequestBuilder<TranscodeType>) super.n0(isTransformationRequired);
  }
}
