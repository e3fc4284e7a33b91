/*
 * Glide transformation that crops a bitmap to a centered square as large as its shorter side.
 */
package io.belvinor.android.podcast.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import io.belvinor.android.sdk.glide.transform.BaseTransformation
import kotlin.math.min

class CenterCropTransform : BaseTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Ignores outWidth and outHeight: a 400×300 source always yields a 300×300 crop from its
        // middle.
        val size = min(toTransform.width, toTransform.height)
        return TransformationUtils.centerCrop(pool, toTransform, size, size)
    }

    /**
     * The transformation has no parameters, so the class name alone identifies its cached results.
     */
    override fun getKeyPart(): String = javaClass.name
}
