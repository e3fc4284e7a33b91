/*
 * Tries a fixed list of crop-and-scale decoders on one bitmap and returns the first decoded text.
 * Each failure is logged with its decoder index before the next decoder is tried.
 */
package io.belvinor.android.sdk.qrcode

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.annotation.WorkerThread
import io.belvinor.android.sdk.qrcode.support.QrLogger

@WorkerThread
object QrCodeDecoder {

    /**
     * The order matters: the whole image at full, half and quarter scale comes first, then the top
     * and bottom quarter strips, each also enlarged twice.
     */
    private val decoders = listOf(
        CropDecoder(),
        CropDecoder(scale = .5f),
        CropDecoder(scale = .25f),
        CropDecoder(crop = RectF(0f, 0f, 1f, .25f)),
        CropDecoder(crop = RectF(0f, 0f, 1f, .25f), scale = 2f),
        CropDecoder(crop = RectF(0f, .75f, 1f, 1f)),
        CropDecoder(crop = RectF(0f, .75f, 1f, 1f), scale = 2f)
    )

    fun decode(bitmap: Bitmap): String {
        // Try each strategy in order.
        // When one strategy thrown an exception, try next one.
        for ((index, curDecoder) in decoders.withIndex()) {
            try {
                QrLogger.debug("decoder #$index is ready to decode ...")
                return curDecoder.decode(bitmap)
            } catch (t: Throwable) {
                QrLogger.error("decoder #$index failed.", t)
            }
        }

        throw DecodeException("No decoder can recognize the bitmap.")
    }
}
