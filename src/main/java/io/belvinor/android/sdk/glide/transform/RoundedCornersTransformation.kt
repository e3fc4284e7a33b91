/*
 * Glide transformation that center-crops the image to the requested size and clips it to a
 * rectangle whose chosen corners are rounded, optionally framed by a border. transform passes
 * straight to drawRoundedRect, which takes the outline from CornerShape.createPath for both the
 * border and the image, so both use the same corner set and radius.
 */
package io.belvinor.android.sdk.glide.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import io.belvinor.android.sdk.glide.transform.corners.CenterCropper
import io.belvinor.android.sdk.glide.transform.corners.CornerShape
import kotlin.math.roundToInt

/**
 *
 * 可以圆角图片和图片加边框
 * 使用示例：
 * Glide.with(activity)
 *    .load(url)
 *    .placeholder(placeholder)
 *    .bitmapTransform(RoundedCornersTransformation(radius))
 *    .into(imageView)
 *
 *@property radius 圆角半径
 *@property option 圆角位置
 *@property margin 边的宽度
 *@property borderColor 边框颜色
 */
open class RoundedCornersTransformation(private val radius: Float = 0f,
                                   private val option: CornerShape = CornerShape.allCorners,
                                   private val margin: Int = 0,
                                   @ColorInt private val borderColor: Int = Color.WHITE) : BaseTransformation() {

    /**
     * The Int radius variant keeps the default zero margin and white border.
     */
    constructor(radius: Int, option: CornerShape = CornerShape.allCorners) : this(radius.toFloat(), option)

    private fun drawRoundedRect(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropBitmap = CenterCropper.centerCrop(pool, bitmap, outWidth, outHeight)

        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        val width = canvas.width
        val height = canvas.height

        // The border fills the whole canvas in borderColor along the rounded outline; the image
        // drawn next covers all of it except a strip as wide as margin.
        if (margin > 0) {
            val paintBorder = Paint(Paint.ANTI_ALIAS_FLAG)
            paintBorder.color = borderColor
            val borderRect = Rect(0, 0, width, height)
            canvas.drawPath(option.createPath(borderRect, radius), paintBorder)
        }

        val paint = Paint()
        paint.isAntiAlias = true
        val shader = BitmapShader(cropBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader

        // The shader is not shifted, so the image stays aligned to the canvas origin and its outer
        // margin lies hidden under the border.
        val rect = Rect(margin, margin, width - margin, height - margin)
        canvas.drawPath(option.createPath(rect, radius), paint)

        return result
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return drawRoundedRect(pool, toTransform, outWidth, outHeight)
    }

    /**
     * The radius is rounded, and option prints its corner flags, e.g. allCorners adds 15.
     */
    override fun getKeyPart() = RoundedCornersTransformation::class.java.name + radius.roundToInt() + option + margin + borderColor
}
