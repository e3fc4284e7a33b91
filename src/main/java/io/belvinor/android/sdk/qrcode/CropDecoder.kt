package io.belvinor.android.sdk.qrcode

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.annotation.WorkerThread
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.belvinor.android.sdk.qrcode.support.YuvConverter

/**
 * Cut out part of the image (by default, it's the original) and then
 * scale it with a factor (by default, it's the original size).
 */
@WorkerThread
internal class CropDecoder(private val crop: RectF = RectF(0f, 0f, 1f, 1f),
                          private val scale: Float = 1f) {

    private fun toBinaryBitmap(bitmap: Bitmap): LuminanceSource {
        val width = bitmap.width
        val height = bitmap.height
        // Must be the bitmap whose width and height are passed below, so each row of bytes lines
        // up with the window.
        val pixels = YuvConverter.convert(bitmap)

        // The window covers the whole frame from offset 0,0, since cropping was already done on
        // the bitmap.
        return PlanarYUVLuminanceSource(pixels, width, height,
                                        0, 0, width, height, true)
    }

    /**
     * The strategy how we decode received [bitmap]:
     *
     * 1. Crop the [bitmap] by the relative rectangle [crop]
     * 2. Scale the cropped bitmap by [scale].
     */
    @Throws(com.google.zxing.ChecksumException::class, com.google.zxing.FormatException::class, com.google.zxing.ReaderException::class, NotFoundException::class)
    fun decode(bitmap: Bitmap): String {
        // crop the bitmap by strategy
        val croppedBitmap = Bitmap.createBitmap(
            bitmap,
            (crop.left * bitmap.width).toInt(),
            (crop.top * bitmap.height).toInt(),
            (crop.width() * bitmap.width).toInt(),
            (crop.height() * bitmap.height).toInt()
        )

        // Scale bitmap by strategy
        val finalBitmap = Bitmap.createScaledBitmap(
            croppedBitmap,
            (croppedBitmap.width * scale).toInt(),
            (croppedBitmap.height * scale).toInt(), false
        )

        // Build binary source for decode
        val source = toBinaryBitmap(finalBitmap)
        // Decode the source data to string
        val binary = BinaryBitmap(HybridBinarizer(source))

        // For a 1000x800 bitmap, the bottom-quarter crop starts at y=600 and is 1000x200, and
        // scale 2 makes it 2000x400. If a crop or scale rounds a side down to 0, createBitmap
        // throws. That error, like a reader miss, goes to the caller's loop.
        return QRCodeReader().decode(binary).text
    }
}
