/*
 * Entry points for blurring; blurSafely is what BlurTransformation calls.
 */
package io.belvinor.android.sdk.glide.transform.blur

import android.graphics.Bitmap

internal object BlurUtils {
    fun blur(bitmap: Bitmap, radius: Int): Bitmap {
        return BlurEngine(bitmap).blur(radius)
    }

    /**
     * Any Exception, or an OutOfMemoryError after a garbage collection request, returns the input
     * bitmap unchanged.
     */
    fun blurSafely(bitmap: Bitmap, radius: Int): Bitmap {
        var outputBitmap = bitmap
        try {
            outputBitmap = blur(bitmap, radius)
        } catch (throwable: OutOfMemoryError) {
            System.gc()
        } catch (throwable: Exception) {
        }
        return outputBitmap
    }
}
