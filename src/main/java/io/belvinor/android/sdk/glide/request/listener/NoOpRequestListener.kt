/*
 * Base RequestListener whose callbacks do nothing and return false, so Glide still handles
 * failures and delivers resources to the target as usual; being open, subclasses can override just
 * the callback they need.
 */
package io.belvinor.android.sdk.glide.request.listener

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

open class NoOpRequestListener<T> : RequestListener<T> {

  override fun onLoadFailed(
    e: GlideException?, model: Any, target: Target<T>,
    isFirstResource: Boolean
  ): Boolean {
    // No-op by default.
    return false
  }

  override fun onResourceReady(
    resource: T, model: Any, target: Target<T>,
    dataSource: DataSource, isFirstResource: Boolean
  ): Boolean {
    // No-op by default.
    return false
  }
}
