/*
 * Mutable sizing and transformation settings that the Glide bitmap loaders read when building a
 * request.
 */
package io.belvinor.android.podcast.utils.bitmap

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.Target
import io.belvinor.android.podcast.glide.CenterCropTransform

class BitmapLoadParams {

    /**
     * Takes effect only together with height; if either is null, size is used for both dimensions.
     */
    var width: Int? = null
    var height: Int? = null
    var size = Target.SIZE_ORIGINAL
    val transformations: MutableList<Transformation<Bitmap>> = mutableListOf(CenterCrop())

    internal fun reset() {
        size = Target.SIZE_ORIGINAL
        transformations.clear()
        transformations.add(CenterCropTransform())
    }
}
