/*
 * Results of an image load: it failed, a drawable is ready, or the loaded resource was cleared.
 */
package io.belvinor.android.widget.slicetext.span.callback

import android.graphics.drawable.Drawable

interface ImageLoadCallback {
    fun onLoadFailed()
    fun onResourceReady(resource: Drawable)
    fun onLoadCleared()
}
