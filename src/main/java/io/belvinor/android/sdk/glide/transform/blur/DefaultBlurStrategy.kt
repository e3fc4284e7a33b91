package io.belvinor.android.sdk.glide.transform.blur

import android.graphics.Bitmap
import java.util.concurrent.Callable

/**
 * A box blur of the given radius, one pass along the rows and one along the columns. Each pass is
 * split into bands that run on [BlurEngine.executor].
 */
internal class DefaultBlurStrategy : BlurStrategy {

    override fun apply(source: Bitmap, radius: Float): Bitmap {
        val r = radius.toInt()
        if (r < 1) return source
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val rows = IntArray(width * height)
        runInBands(height) { from, to -> for (y in from until to) blurLine(pixels, rows, y * width, 1, width, r) }
        runInBands(width) { from, to -> for (x in from until to) blurLine(rows, pixels, x, width, height, r) }
        val output = source.copy(Bitmap.Config.ARGB_8888, true)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /** Averages each pixel of a line with its r neighbours on both sides; the ends repeat. */
    private fun blurLine(src: IntArray, dst: IntArray, start: Int, step: Int, length: Int, r: Int) {
        fun at(i: Int) = src[start + i.coerceIn(0, length - 1) * step]
        val sum = IntArray(4)
        for (k in -r..r) add(sum, at(k), 1)
        val count = 2 * r + 1
        for (i in 0 until length) {
            dst[start + i * step] = (sum[0] / count shl 24) or (sum[1] / count shl 16) or
                (sum[2] / count shl 8) or (sum[3] / count)
            add(sum, at(i + r + 1), 1)
            add(sum, at(i - r), -1)
        }
    }

    private fun add(sum: IntArray, color: Int, sign: Int) {
        sum[0] += sign * (color ushr 24)
        sum[1] += sign * (color shr 16 and 0xFF)
        sum[2] += sign * (color shr 8 and 0xFF)
        sum[3] += sign * (color and 0xFF)
    }

    private fun runInBands(count: Int, block: (Int, Int) -> Unit) {
        val bands = BlurEngine.cpuCount.coerceIn(1, count)
        val size = (count + bands - 1) / bands
        BlurEngine.executor.invokeAll((0 until bands).map { band ->
            Callable { block(band * size, minOf(count, (band + 1) * size)) }
        }).forEach { it.get() }
    }
}
