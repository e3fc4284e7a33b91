/*
 * Turns either a bitmap or a raw luminance byte buffer into a DecodeResult instead of throwing.
 * Bitmaps go through the multi-strategy decoder. Byte buffers are read once, optionally only
 * within a rectangle.
 */
package io.belvinor.android.sdk.qrcode

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.annotation.WorkerThread
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.belvinor.android.sdk.qrcode.support.DecodeResult

object QrScanner {

    /**
     * One reader instance is shared by every decodeBytes call.
     */
    private val reader = QRCodeReader()

    /**
     * A null rect reads the whole frame; otherwise only the rect's area is decoded.
     */
    private fun buildSource(data: ByteArray, width: Int, height: Int, rect: Rect?) = when {
        rect == null -> PlanarYUVLuminanceSource(data, width, height,
                                                 0, 0, width, height, false)
        else         -> PlanarYUVLuminanceSource(data, width, height,
                                                 rect.left, rect.top, rect.width(), rect.height(), false)
    }

    @JvmStatic
    @WorkerThread
    fun decodeBitmap(bitmap: Bitmap): DecodeResult = try {
        DecodeResult.Success(QrCodeDecoder.decode(bitmap))
    } catch (t: Throwable) {
        DecodeResult.Fail(t)
    }

    @JvmStatic
    @WorkerThread
    fun decodeBytes(data: ByteArray, width: Int, height: Int, rect: Rect?): DecodeResult {
        // Building the source happens outside the try block, so exceptions thrown here reach the
        // caller instead of becoming a Fail.
        val source = buildSource(data, width, height, rect)
        val bitmap = BinaryBitmap(HybridBinarizer(source))

        return try {
            DecodeResult.Success(reader.decode(bitmap).text)
        } catch (t: Throwable) {
            DecodeResult.Fail(t)
        }
    }
}
