/*
 * Contract for a blur: given a source bitmap and a radius, return the result.
 */
package io.belvinor.android.sdk.glide.transform.blur

import android.graphics.Bitmap

internal interface BlurStrategy {
    fun apply(source: Bitmap, radius: Float): Bitmap
}
