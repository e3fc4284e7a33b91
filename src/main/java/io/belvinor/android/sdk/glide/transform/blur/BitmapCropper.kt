/*
 * Center-crops a possibly null bitmap to the target size through Glide's TransformationUtils; it
 * runs after blurring so that sources of different sizes fill the view alike.
 */
package io.belvinor.android.sdk.glide.transform.blur

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

/**
 *
 * 在高斯模糊的时候，可能不同分辨率的图片经过模糊后，显示到同一个imageView，会出现大小不一致的情况。
 * 所以做模糊的时候需要对图片做中心裁剪.
 * 建议在模糊时使用这个类
 */

internal object BitmapCropper {
    fun centerCrop(pool: BitmapPool, bitmap: Bitmap?, outWidth: Int, outHeight: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }
        // Null yields null, and an exact size match returns the same bitmap.
        if (bitmap.width != outWidth || bitmap.height != outHeight) {
            return TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight)
        }
        return bitmap
    }
}
