/*
 * Wraps a Glide bitmap load in an RxJava Single that delivers on the main thread. The public
 * extensions build a BitmapLoadParams and let the caller fill it. Each subscription then submits a
 * Glide request sized and transformed from those params. The request listener completes the
 * emitter with the bitmap or the failure, and disposal cancels the pending Glide future on the
 * main thread.
 */
package io.belvinor.android.podcast.utils.bitmap

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.belvinor.android.podcast.utils.PodcastApp
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The params are built once per call, so every subscription to the returned Single shares the same
 * instance.
 */
private fun loadBitmapSingle(
    data: Any,
    paramsAction: (BitmapLoadParams) -> Unit
) = BitmapLoadParams().also(paramsAction).let {
    Single.create<Bitmap> { emitter -> subscribeGlideLoad(data, it, emitter) }
        .observeOn(AndroidSchedulers.mainThread())
}

private fun subscribeGlideLoad(
    data: Any,
    p: BitmapLoadParams,
    emitter: SingleEmitter<Bitmap>
) {
    val target = Glide.with(PodcastApp.app)
        .asBitmap()
        .load(data)
        .apply {
            // Width and height are used only when both are non-null; otherwise the let chain
            // yields null and override(size) sets a square bound, so size 300 gives 300x300.
            p.width?.let { w ->
                p.height?.let { h ->
                    override(w, h)
                }
            } ?: override(p.size)
        }
        .transform(*p.transformations.toTypedArray())
        .addListener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                val error = e ?: IllegalStateException("Download picture for share fail")
                emitter.onError(error)
                // Returning false lets Glide continue its own handling, so the submitted future
                // also completes.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                emitter.onSuccess(resource)
                return false
            }
        })
        .submit()
    // Posted, as onSuccess and onError dispose the emitter inside Glide's callback, where clearing
    // throws.
    emitter.setCancellable { AndroidSchedulers.mainThread().scheduleDirect { target.cancel(true) } }
}

fun Uri.loadBitmapFromUri(paramsAction: (BitmapLoadParams) -> Unit) = loadBitmapSingle(this, paramsAction)

fun String.loadBitmapFromPathWithSize(size: Int = Target.SIZE_ORIGINAL) =
    loadBitmapSingle(this) { it.size = size }

fun String.loadBitmapFromPathWithParams(paramsAction: (BitmapLoadParams) -> Unit) =
    loadBitmapSingle(this, paramsAction)
