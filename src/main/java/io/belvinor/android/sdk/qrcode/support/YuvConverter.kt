package io.belvinor.android.sdk.qrcode.support

import android.graphics.Bitmap

internal object YuvConverter {

    private fun encodeYuv(yuv: ByteArray, rgb: IntArray, width: Int, height: Int) {
        // The VU pairs start right after the width*height Y plane.
        var uvIndex = width * height
        var yIndex = 0
        var index = 0

        for (j in 0 until height) {
            for (i in 0 until width) {
                // Alpha is dropped, and only the low 24 bits of each pixel are read.
                val r = rgb[index] and 0xff0000 shr 16
                val g = rgb[index] and 0xff00 shr 8
                val b = rgb[index] and 0xff

                // well known RGB to YUV algorithm
                var y = (66 * r + 129 * g + 25 * b + 128 shr 8) + 16
                var v = (112 * r - 94 * g - 18 * b + 128 shr 8) + 128
                var u = (-38 * r - 74 * g + 112 * b + 128 shr 8) + 128

                // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
                //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every other
                //    pixel AND every other scanline.
                // Y
                yuv[yIndex++] = (if ((y < 0)) 0 else (if ((y > 255)) 255 else y)).toByte()
                // Chroma is written on even rows only. The index counter runs across rows, so its
                // parity matches even columns only when width is even.
                if ((j % 2 == 0) && index % 2 == 0) {
                    yuv[uvIndex++] = (if ((v < 0)) 0 else (if ((v > 255)) 255 else v)).toByte()
                    yuv[uvIndex++] = (if ((u < 0)) 0 else (if ((u > 255)) 255 else u)).toByte()
                }
                index++
            }
        }
    }

    /**
     * Returns NV21 bytes: a full Y plane followed by interleaved VU pairs, with every value
     * clamped to 0..255.
     */
    fun convert(sourceBmp: Bitmap): ByteArray {
        val inputWidth = sourceBmp.width
        val inputHeight = sourceBmp.height

        val argb = IntArray(inputWidth * inputHeight)
        sourceBmp.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight)

        // For a 4x3 bitmap this is 12 + 4*3 = 24 bytes.
        val yuv =
            ByteArray(inputWidth * inputHeight + (if (inputWidth % 2 == 0) inputWidth else inputWidth + 1) * (if (inputHeight % 2 == 0) inputHeight else inputHeight + 0))
        encodeYuv(yuv, argb, inputWidth, inputHeight)

        return yuv
    }
}
