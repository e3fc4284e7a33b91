/*
 * Center-crops a non-null bitmap to the target size with Glide's TransformationUtils and returns
 * the same bitmap when it already matches; used before corner and circle drawing.
 */
package io.belvinor.android.sdk.glide.transform.corners

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

internal object CenterCropper {
    fun centerCrop(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (source.width != outWidth || source.height != outHeight) {
            //对图片进行中心裁剪，便于显示在imageView上
            return TransformationUtils.centerCrop(pool, source, outWidth, outHeight)
        }
        return source
    }
}
