package io.belvinor.android.podcast.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import io.belvinor.android.sdk.glide.GlideConfig

object GlideSetup {

    fun registerGlideBuilder() {
        GlideConfig.registerBuilder {
            // With cross-fade enabled, the previous drawable fades out while the image fades in.
            val crossFadeFactory = DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build()
            // The transition type must match the transcode class, so Bitmap requests get the
            // bitmap variant.
            if (Bitmap::class.java.isAssignableFrom(transcodeClass)) {
                transition(BitmapTransitionOptions.withCrossFade(crossFadeFactory))
            } else {
                transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
            }
        }
    }
}
