/*
 * Resizes a bitmap by a ratio, retrying once after a garbage collection on OutOfMemoryError; a
 * second failure yields null.
 */
package io.belvinor.android.podcast.utils.bitmap

import android.graphics.Bitmap

fun Bitmap.scale(scaleRatio: Float): Bitmap? = this.scale(scaleRatio, 1)

private fun Bitmap.scale(scaleRatio: Float, retryTimes: Int): Bitmap? = try {
    // Dimensions truncate, so ratio 0.8 turns 1001x501 into 800x400.
    Bitmap.createScaledBitmap(
        this,
        (this.width * scaleRatio).toInt(),
        (this.height * scaleRatio).toInt(),
        true
    )
} catch (e: OutOfMemoryError) {
    if (retryTimes > 0) {
        System.gc()
        scale(scaleRatio, retryTimes.dec())
    } else {
        null
    }
}
