/*
 * Posts the push notification once its large-icon bitmap is ready: PushCustomTarget hands the
 * loaded bitmap to onHide, which sets it on the shared builder and notifies under the same request
 * id.
 */
package io.belvinor.android.podcast.app.push.notification

import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import io.belvinor.android.sdk.glide.request.listener.ImageListener

class PushBitmapTarget(
    private val manager: NotificationManager,
    private val requestId: Int,
    private val builder: NotificationCompat.Builder
) : ImageListener<Bitmap?> {

    /**
     * Nothing is done when the target is cleared, since the notification was already posted.
     */
    override fun onShow(t: Bitmap?) {
    }

    override fun onHide(t: Bitmap?) {
        val notification = builder.setLargeIcon(t).build()
        manager.notify(requestId, notification)
    }
}
