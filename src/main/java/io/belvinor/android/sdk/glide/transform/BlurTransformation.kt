/*
 * Glide transformation that blurs the loaded bitmap with the given radius and then center-crops it
 * to the requested size; if blurring fails, BlurUtils hands back the unblurred bitmap, which is
 * still cropped.
 */
package io.belvinor.android.sdk.glide.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import io.belvinor.android.sdk.glide.transform.blur.BitmapCropper
import io.belvinor.android.sdk.glide.transform.blur.BlurUtils

/**
 * 使用示例：
 * Glide.with(activity)
 * .load("url")
 * .placeholder(drawable)
 * .bitmapTransform(BlurTransformation(18))
 * .into(imageView)
 *
 * @property radius 模糊系数
 */

open class BlurTransformation(
    private val radius: Int
) : BaseTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val blurredBitmap =
            BitmapCropper.centerCrop(pool, BlurUtils.blurSafely(toTransform, radius), outWidth, outHeight)
        return blurredBitmap ?: toTransform
    }

    /**
     * Key part is the class name with the radius appended, e.g. radius 18 gives the class name
     * followed by 18.
     */
    override fun getKeyPart() = BlurTransformation::class.java.name + radius
}
