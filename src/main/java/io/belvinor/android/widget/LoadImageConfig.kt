/*
 * Passes debounceMillis (400 by default) to SliceClickGuard and installs imageLoader in
 * ImageLoader, which replaces the loader that each later ImageLoader.load call runs.
 */
package io.belvinor.android.widget

import io.belvinor.android.widget.image.ImageLoader
import io.belvinor.android.widget.image.LoadImageParam
import io.belvinor.android.widget.slicetext.span.SliceClickGuard
import io.belvinor.android.widget.slicetext.span.callback.ImageLoadCallback

object LoadImageConfig {
    fun configure(
        debounceMillis: Long = 400,
        imageLoader: ((param: LoadImageParam, callback: ImageLoadCallback) -> Unit)
    ) {
        SliceClickGuard.setDebounceMillis(debounceMillis)
        ImageLoader.setLoader(imageLoader)
    }
}
