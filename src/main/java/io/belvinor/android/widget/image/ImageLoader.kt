/*
 * Process-wide holder for the image-loading function; until setLoader replaces it, load reports
 * each request straight to callback.onLoadFailed.
 */
package io.belvinor.android.widget.image

import io.belvinor.android.widget.slicetext.span.callback.ImageLoadCallback

object ImageLoader {
    private var loader: ((LoadImageParam, ImageLoadCallback) -> Unit) = { _, callback ->
        callback.onLoadFailed()
    }

    fun load(param: LoadImageParam, callback: ImageLoadCallback) {
        loader(param, callback)
    }

    fun setLoader(loader: ((LoadImageParam, ImageLoadCallback) -> Unit)) {
        this.loader = loader
    }
}
