package io.belvinor.android.sdk.glide.request;

import android.content.Context;
import android.view.View;

/**
 * A class containing static utility methods for creating {@link GlideRequests} instances.
 */
public final class GlideExtensions {
  /**
   * @see com.bumptech.glide.Glide#with(Context)
   */
  public static GlideRequests with(Context context) {
    // Throws ClassCastException unless the returned manager is a GlideRequests.
    return (GlideRequests) com.bumptech.glide.Glide.with(context);
  }

  /**
   * @see com.bumptech.glide.Glide#with(View)
   */
  public static GlideRequests withView(View view) {
    return (GlideRequests) com.bumptech.glide.Glide.with(view);
  }
}
