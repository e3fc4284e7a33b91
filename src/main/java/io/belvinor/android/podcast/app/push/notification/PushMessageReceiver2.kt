/*
 * Receives push events from the push SDK and turns them into app actions. Registration ids are
 * sent to PushTokenRepository inside an observeUser block. An empty id from any vendor other than
 * JPush instead makes the SDK switch to JPush and start again. Incoming payloads are parsed as
 * PodcastPushMessage JSON and shown through PushNotifier, and unparseable payloads are dropped.
 */
package io.belvinor.android.podcast.app.push.notification

import android.content.Context
import com.google.gson.JsonSyntaxException
import network.service.ServiceLocator
import io.belvinor.android.podcast.app.session.observeUser
import io.belvinor.android.podcast.app.push.click.trackPushClick
import io.belvinor.android.podcast.remote.api.PushTokenRepository
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.model.PodcastPushMessage
import io.belvinor.android.push.core.PushListener
import io.belvinor.android.push.core.PushLogger
import io.belvinor.android.push.core.PushManager2

class PushMessageReceiver2 : PushListener {

    override fun onRegIdReceived(vendor: String, regId: String) {
        if (regId.isEmpty() && vendor != "JPUSH") {
            // Fall back to JPush when another vendor returned no registration id.
            PushManager2.switchVendor("JPUSH")
            PushManager2.start()
        } else {
            observeUser(ServiceLocator.account) {
                PushTokenRepository.register(vendor, regId)
            }
        }
    }

    override fun onMessageReceived(context: Context, content: String) {
        try {
            // A payload that parses to null is ignored, and a JsonSyntaxException is logged with
            // the message dropped, so a bad payload does not reach PushNotifier from here.
            val pushMessage = content.fromJsonOrNull(PodcastPushMessage::class.java)
            if (pushMessage != null) {
                PushNotifier().showNotification(context, pushMessage)
            }
        } catch (e: JsonSyntaxException) {
            PushLogger.logError(e = e)
        }
    }

    override fun onNotificationClicked(context: Context, content: String, notificationId: Int) {
        // no-op
    }

    override fun onNotificationShown(
        context: Context,
        content: String,
        notificationId: Int,
        silent: Boolean
    ) {
        // A payload that parses to null leaves the event untracked.
        val message = content.fromJsonOrNull(PodcastPushMessage::class.java)
        if (message != null) {
            context.trackPushClick(message.taskId, message.link)
        }
    }
}
