/*
 * Adapts a Glide bitmap load to an ImageListener: a ready bitmap goes to onHide, and clearing the
 * load passes the last bitmap to onShow. The flag blocks delivery after a clear until a new load
 * starts, so a cleared target does not deliver again.
 */
package io.belvinor.android.podcast.app.push.notification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.belvinor.android.sdk.glide.request.listener.ImageListener

class PushCustomTarget(private val listener: ImageListener<Bitmap?>) : CustomTarget<Bitmap>() {

    /**
     * False while a load is active; onLoadCleared sets it and onLoadStarted resets it.
     */
    private var resourceDelivered = false

    private var lastResource: Bitmap? = null

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (!resourceDelivered) {
            lastResource = resource
            listener.onHide(resource)
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        resourceDelivered = false
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        listener.onShow(lastResource)
        resourceDelivered = true
    }
}
