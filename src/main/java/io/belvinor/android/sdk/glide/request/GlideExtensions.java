package io.belvinor.android.sdk.glide.request;

import android.content.Context;
import android.view.View;

/**
 * A class containing static utility methods for creating {@link GlideRequests} instances.
 */
public final class GlideExtensions {
  /**
   * @see com.bumptech.glide.c_2#t(Context)
   */
  public static GlideRequests with(Context context) {
    // Throws ClassCastException unless the returned manager is a GlideRequests.
    return (GlideRequests) com.bumptech.glide.c_2.t(context);
  }

  /**
   * @see com.bumptech.glide.c_2#u(View)
   */
  public static GlideRequests withView(View view) {
    return (GlideRequests) com.bumptech.glide.c_2.u(view);
  }
}
