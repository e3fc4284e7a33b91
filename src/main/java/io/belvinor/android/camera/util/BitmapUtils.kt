package io.belvinor.android.camera.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF

object BitmapUtils {

    /**
     * 根据宽高截取Bitmap
     *
     * @param bitmap       原图
     * @param cropRateRectF 截图区域所占原图的比例区域
     * @return 最终Bitmap
     */
    fun crop(bitmap: Bitmap, cropRateRectF: RectF): Bitmap {
        // For a 1000x800 bitmap and the rect (0.1,0.2,0.6,0.7), this gives left 100, top 160,
        // width 500 and height 400.
        val left = cropRateRectF.left * bitmap.width
        val top = cropRateRectF.top * bitmap.height
        // createBitmap throws IllegalArgumentException if the width or height is 0 or the area
        // extends past the bitmap.
        return Bitmap.createBitmap(
            bitmap,
            left.toInt(),
            top.toInt(),
            (cropRateRectF.right * bitmap.width - left).toInt(),
            (cropRateRectF.bottom * bitmap.height - top).toInt(),
            null,
            true
        )
    }

    /**
     * 旋转和镜像一个位图
     *
     * @param bitmap  原始位图
     * @param angle   旋转角度
     * @param mirrorH 水平镜像
     * @param mirrorV 垂直镜像
     * @return 新位图
     */
    fun rotateAndMirror(
        bitmap: Bitmap,
        angle: Float,
        mirrorH: Boolean = false,
        mirrorV: Boolean = false
    ): Bitmap {
        val matrix = Matrix()
        // The rotation is applied first. Each postScale then mirrors the already rotated image, so
        // the order changes the result.
        matrix.setRotate(angle)
        if (mirrorV) {
            matrix.postScale(1f, -1f)
        }
        if (mirrorH) {
            matrix.postScale(-1f, 1f)
        }
        // The output keeps the bounds of the transformed image, so a 90-degree angle swaps the
        // width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 旋转90度NV21像素数组
     *
     * @param data        原始像素
     * @param imageWidth  原始像素宽度
     * @param imageHeight 原始像素高度
     * @return 旋转后像素
     */
    fun rotateNv21(data: ByteArray, imageWidth: Int, imageHeight: Int): ByteArray {
        val dst = ByteArray(data.size)
        for (j in 0 until imageHeight) {
            for (i in 0 until imageWidth) {
                // Turns the Y plane clockwise. Source (i,j) moves to row i, column
                // imageHeight-1-j, and the output is imageHeight wide.
                dst[i * imageHeight + imageHeight - j - 1] = data[j * imageWidth + i]
            }
        }
        return dst
    }
}
