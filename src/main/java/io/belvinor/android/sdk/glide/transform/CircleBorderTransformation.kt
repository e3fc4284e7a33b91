/*
 * Glide transformation that cuts the image into a circle, with an optional colored ring around it.
 * transform hands off to createCircle, which center-crops the source to a square, paints a full
 * circle in the border color, and then paints the image circle on top, smaller by borderWidth, so
 * the ring shows at the edge.
 */
package io.belvinor.android.sdk.glide.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import io.belvinor.android.sdk.glide.transform.corners.CenterCropper
import kotlin.math.min

/**
 * 可以给圆形头像加白边
 * 使用示例：
 * Glide.with(this)
 *      .load(url)
 *      .bitmapTransform(CircleBorderTransformation())
 *      .into(ivAvatar)
 *
 */

open class CircleBorderTransformation(private val borderWidth: Int = 1,
                                 @ColorInt private val borderColor: Int = Color.WHITE) : BaseTransformation() {
    private fun createCircle(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Square requests use their own size; otherwise the shorter source side is used, e.g.
        // outWidth 300 and outHeight 200 on a 400x600 bitmap give 400.
        val diameter = if (outWidth == outHeight && outWidth != 0) outWidth else min(bitmap.width, bitmap.height)

        val cropBitmap = CenterCropper.centerCrop(pool, bitmap, diameter, diameter)
        val circle = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(circle)

        val bitmapRadius = canvas.width / 2

        if (borderWidth > 0) {
            val paintBorder = Paint(Paint.ANTI_ALIAS_FLAG)
            paintBorder.color = borderColor
            canvas.drawCircle(bitmapRadius.toFloat(),
                    bitmapRadius.toFloat(),
                    bitmapRadius.toFloat(),
                    paintBorder)
        }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(cropBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // With diameter 100 and borderWidth 1 the ring radius is 50 and the image radius is 49;
        // borderWidth 0 skips the ring and the image fills the whole circle.
        canvas.drawCircle(bitmapRadius.toFloat(),
                bitmapRadius.toFloat(),
                (bitmapRadius - borderWidth).toFloat(),
                paint)
        return circle
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return createCircle(pool, toTransform, outWidth, outHeight)
    }

    override fun getKeyPart() = CircleBorderTransformation::class.java.name + borderColor + borderWidth
}
