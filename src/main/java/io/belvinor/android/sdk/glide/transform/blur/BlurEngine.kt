/*
 * Blurs one wrapped bitmap through DefaultBlurStrategy, converting the radius to float.
 */
package io.belvinor.android.sdk.glide.transform.blur

import android.graphics.Bitmap
import java.util.concurrent.Executors

internal class BlurEngine(bmp: Bitmap) {

    private val bitmap = bmp
    private val strategy: BlurStrategy = DefaultBlurStrategy()

    fun blur(radius: Int): Bitmap {
        return strategy.apply(bitmap, radius.toFloat())
    }

    /**
     * Shared pool with one thread per available processor, built when the companion first loads.
     */
    companion object {
        val cpuCount = Runtime.getRuntime().availableProcessors()
        val executor = Executors.newFixedThreadPool(cpuCount)
    }
}
