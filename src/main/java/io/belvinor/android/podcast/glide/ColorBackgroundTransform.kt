/*
 * Glide transformation that paints a solid color under a bitmap, so transparent areas show that
 * color, and keeps the source size.
 */
package io.belvinor.android.podcast.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import io.belvinor.android.sdk.glide.transform.BaseTransformation

class ColorBackgroundTransform(private val color: Int) : BaseTransformation() {

    private val paint by lazy { Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG) }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Bitmap.getConfig can return null, hence the fallback before asking the pool for a
        // bitmap.
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val width = toTransform.width
        val height = toTransform.height
        val result = pool[width, height, config]
        // The same rect as source and destination copies pixels one to one without scaling.
        val rect = Rect(0, 0, width, height)
        Canvas(result).apply {
            drawColor(color)
            drawBitmap(toTransform, rect, rect, paint)
        }
        result.setHasAlpha(toTransform.hasAlpha())
        return result
    }

    override fun getKeyPart(): String {
        // The color is part of the cache key, so each color caches separately; for example
        // 0xFF000000 appends -16777216 to the class name.
        return ColorBackgroundTransform::class.java.name + color.toString()
    }
}
