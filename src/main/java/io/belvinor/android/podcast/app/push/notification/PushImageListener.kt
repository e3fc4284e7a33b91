/*
 * Posts the notification without a large icon when its image fails to load, so the push is still
 * shown. It shares the manager, request id and builder with PushBitmapTarget, so both paths fill
 * the same notification slot.
 */
package io.belvinor.android.podcast.app.push.notification

import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import io.belvinor.android.sdk.glide.request.listener.NoOpRequestListener

class PushImageListener(
    private val manager: NotificationManager,
    private val requestId: Int,
    private val builder: NotificationCompat.Builder
) : NoOpRequestListener<Bitmap>() {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        manager.notify(requestId, builder.build())
        return super.onLoadFailed(e, model, target, isFirstResource)
    }
}
