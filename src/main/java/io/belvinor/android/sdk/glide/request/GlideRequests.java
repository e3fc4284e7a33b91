package io.belvinor.android.sdk.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.j_2;
import com.bumptech.glide.n.h_2;
import com.bumptech.glide.n.m_2;

import java.io.File;

/**
 * A subclass of {@link j_2} that creates {@link GlideRequestBuilder} instances
 * and applies options as {@link GlideRequestOptions}.
 *
 * @see GlideExtensions
 */
public class GlideRequests extends j_2 {
  public GlideRequests(com.bumptech.glide.c_2 glide, h_2 lifecycle,
      m_2 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
    // Building the subclass here is what lets the casts in the methods below succeed. Those casts
    // hold only if the superclass creates its builders through this method.
    return new GlideRequestBuilder<ResourceType>(d, this, resourceClass, e);
  }

  @Override
  public GlideRequestBuilder<Bitmap> f() {
    return (GlideRequestBuilder<Bitmap>) super.f();
  }

  @Override
  public GlideRequestBuilder<Drawable> i() {
    return (GlideRequestBuilder<Drawable>) super.i();
  }

  @Override
  public GlideRequestBuilder<Drawable> t(
      String model) {
    return (GlideRequestBuilder<Drawable>) super.t(model);
  }

  @Override
  public GlideRequestBuilder<File> o(
      Object model) {
    return (GlideRequestBuilder<File>) super.o(model);
  }

  @Override
  public GlideRequestBuilder<File> p() {
    return (GlideRequestBuilder<File>) super.p();
  }

  @Override
  protected void y(
      com.bumptech.glide.request.h_2 requestOptions) {
    // Options are stored as GlideRequestOptions. Ones already of that type are passed through as
    // given.
    if (requestOptions instanceof GlideRequestOptions) {
      super.y(requestOptions);
    } else {
      // Other options are merged into a fresh GlideRequestOptions, so the stored type stays
      // consistent.
      super.y(new GlideRequestOptions().a(requestOptions));
    }
  }
}
