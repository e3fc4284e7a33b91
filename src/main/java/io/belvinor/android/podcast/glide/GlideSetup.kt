/*
 * Registers with GlideConfig a default-builder callback that adds a cross-fade transition to each
 * request builder it gets, chosen by the builder's transcode class. Bitmap builders get
 * BitmapTransitionOptions and Drawable builders get DrawableTransitionOptions; builders of any
 * other class are left unchanged. The class is read by reflection through a private extension
 * property, which looks the field up on every access and throws NoSuchFieldException if
 * RequestBuilder has no field by that name.
 */
package io.belvinor.android.podcast.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import io.belvinor.android.sdk.glide.GlideConfig

object GlideSetup {

    fun registerGlideBuilder() {
        // A new cross-fade factory is built per builder; enabling cross-fade also fades out the
        // placeholder instead of drawing the image over it.
        GlideConfig.setDefaultBuilder { builder ->
            val crossFadeFactory = DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build()
            if (Bitmap::class.java.isAssignableFrom(builder.transcodeClass)) {
                // The unchecked cast is backed by the isAssignableFrom check just above.
                @Suppress("UNCHECKED_CAST")
                (builder as RequestBuilder<Bitmap>).transition(BitmapTransitionOptions.withCrossFade(crossFadeFactory))
            } else if (Drawable::class.java.isAssignableFrom(builder.transcodeClass)) {
                @Suppress("UNCHECKED_CAST")
                (builder as RequestBuilder<Drawable>).transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
            }
        }
    }

    /**
     * Glide keeps the transcode class of a request private; it decides which transition fits.
     */
    private val RequestBuilder<*>.transcodeClass: Class<*>
        get() = RequestBuilder::class.java.getDeclaredField("transcodeClass")
            .apply { isAccessible = true }
            .get(this) as Class<*>
}
