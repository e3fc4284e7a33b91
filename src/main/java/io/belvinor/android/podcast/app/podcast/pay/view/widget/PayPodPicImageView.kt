/*
 * Custom frame view that shows a paid-podcast picture and colors the parts around it from one
 * color value. Its layout binding is inflated and attached in init, so it exists before loadPic
 * runs. loadPic starts a Glide load of the model into the picture view unless the hosting activity
 * is destroyed. It then paints the content area, the header and the badge from the passed color.
 * The painting runs whether or not the image load was started.
 */
package io.belvinor.android.podcast.app.podcast.pay.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.podcast.cosmos.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.belvinor.android.podcast.app.binding.LayoutPayPodcastPictureBinding
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.GlideConfig
import io.belvinor.android.sdk.glide.isActivityDestroyed
import io.belvinor.android.sdk.glide.request.IfGlide
import io.belvinor.android.sdk.ktx.content.colorOf
import kotlin.reflect.KClass

class PayPodPicImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init and used by every loadPic call.
     */
    private val binding: LayoutPayPodcastPictureBinding

    fun loadPic(model: String, alpha: Int) {
        with(binding) {
            with(picture) {
                // Skipping the load for a destroyed activity affects only the image; the
                // background and tint steps below still run.
                if (!isActivityDestroyed()) {
                    with(IfGlide.with(this)) {
                        when (Bitmap::class as KClass<*>) {
                            // Builds a bitmap request for the model string and targets the picture
                            // view.
                            Bitmap::class -> with(asBitmap()) {
                                var request = this.load(model)
                                if ((model as Any) is Int) {
                                    request = request.skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                }
                                // A configured default builder can adjust the request before into
                                // starts the load. A null builder leaves the request unchanged.
                                GlideConfig.getDefaultBuilder()?.invoke(request)
                                request.into(picture)
                            }
                            Drawable::class -> with(asDrawable()) {
                                var request = this.load(model)
                                if ((model as Any) is Int) {
                                    request = request.skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                }
                                GlideConfig.getDefaultBuilder()?.invoke(request)
                                request.into(picture)
                            }
                            else -> throw RuntimeException("you must use Drawable or Bitmap")
                        }
                    }
                }
            }
            // Here alpha is used as a full color: c_black_ar10 is composited over it as
            // foreground. The result fills a rounded rectangle with the default corner radius
            // behind the content view.
            ShapeBackgrounds.roundRectFillAttr(
                androidx.core.graphics.ColorUtils.compositeColors(context.colorOf(R.color.c_black_ar10), alpha)
            ).withDefaultCornerRadius().apply(content)

            // The header uses the plain passed color, and only its top corners are rounded.
            ShapeBackgrounds.roundRectFillAttr(alpha)
                .roundCorner {
                    enableTop()
                }.withDefaultCornerRadius().apply(headerView)

            // The badge tint is c_white_ar60 composited over the same passed color.
            badge.setColorFilter(
                androidx.core.graphics.ColorUtils.compositeColors(context.colorOf(R.color.c_white_ar60), alpha)
            )
        }
    }

    init {
        // With attachToParent set to true, the inflated layout becomes this FrameLayout's child.
        binding = LayoutPayPodcastPictureBinding.inflate(context.inflater, this, true)
    }
}
