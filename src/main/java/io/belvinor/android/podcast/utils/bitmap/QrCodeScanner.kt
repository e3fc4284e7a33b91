/*
 * Loads an image with Glide and decodes a QR code from the resulting bitmap. ResourceTarget hands
 * the first ready bitmap to QrCodeCallback. Its onHide runs QrScanner.decodeBitmap and routes a
 * Success text to onSuccess and a Fail throwable to onError.
 */
package io.belvinor.android.podcast.utils.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.belvinor.android.sdk.glide.request.listener.ImageListener
import io.belvinor.android.sdk.qrcode.QrScanner
import io.belvinor.android.sdk.qrcode.support.DecodeResult

object QrCodeScanner {

    fun scanQrCode(
        context: Context,
        any: Any?,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // any is handed to Glide as the model, so it can be whatever Glide accepts, such as a Uri,
        // path or URL.
        Glide.with(context)
            .asBitmap()
            .load(any)
            .into(ResourceTarget(QrCodeCallback(onSuccess, onError)))
    }

    private class QrCodeCallback(
        val onSuccess: (String) -> Unit,
        val onError: (Throwable) -> Unit
    ) : ImageListener<Bitmap?> {
        override fun onShow(bitmap: Bitmap?) {
        }

        override fun onHide(t: Bitmap?) {
            val result = QrScanner.decodeBitmap(t!!)
            // Any other result type calls neither callback.
            if (result is DecodeResult.Success) {
                onSuccess(result.text)
            } else if (result is DecodeResult.Fail) {
                onError(result.throwable)
            }
        }
    }

    private class ResourceTarget(private val listener: ImageListener<Bitmap?>) :
        CustomTarget<Bitmap>() {

        /**
         * Set when the load is cleared and reset when a new load starts; while it is set, ready
         * bitmaps are ignored.
         */
        private var delivered = false
        private var resource: Bitmap? = null

        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
            delivered = false
        }

        /**
         * The stored bitmap goes to onShow, which does nothing in QrCodeCallback, and the target
         * is then marked delivered.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            listener.onShow(resource)
            delivered = true
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (!delivered) {
                this.resource = resource
                listener.onHide(resource)
            }
        }
    }
}
