/*
 * A RequestManager whose builders are GlideRequestBuilder instances: as() creates them directly,
 * and the other builder-returning methods cast results from the superclass, which reaches them
 * through as(). Default options passed to setRequestOptions are stored as GlideRequestOptions,
 * with plain ones converted first.
 */
package io.belvinor.android.sdk.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

/**
 * A subclass of {@link RequestManager} that creates {@link GlideRequestBuilder} instances
 * and applies options as {@link GlideRequestOptions}.
 *
 * @see GlideExtensions
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(com.bumptech.glide.Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Every typed builder in this class originates here, so removing this override would make the
   * casts below throw ClassCastException.
   */
  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public GlideRequestBuilder<Drawable> load(
      String model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<File> download(
      Object model) {
    return (GlideRequestBuilder<File>) super.download(model);
  }

  @Override
  public GlideRequestBuilder<File> downloadOnly() {
    return (GlideRequestBuilder<File>) super.downloadOnly();
  }

  @Override
  protected void setRequestOptions(
      com.bumptech.glide.request.RequestOptions requestOptions) {
    if (requestOptions instanceof GlideRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      // Copies a plain RequestOptions into a new GlideRequestOptions via apply, so the stored
      // options always have the subclass type.
      super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
    }
  }
}
