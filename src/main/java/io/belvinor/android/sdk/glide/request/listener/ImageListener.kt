/*
 * Callbacks telling an implementer when an item is shown or hidden.
 */
package io.belvinor.android.sdk.glide.request.listener

interface ImageListener<T> {

  fun onShow(item: T)

  fun onHide(item: T)
}
