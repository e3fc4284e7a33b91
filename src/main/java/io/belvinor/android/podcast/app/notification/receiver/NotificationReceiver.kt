/*
 * Handles a notification click broadcast by passing the context and the intent's task_id and link
 * extras, either of which may be null, to PushNavigator.trackPushClick.
 */
package io.belvinor.android.podcast.app.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.belvinor.android.podcast.app.push.click.PushNavigator

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        PushNavigator.trackPushClick(
            context, intent.getStringExtra("task_id"), intent.getStringExtra(
                "link"
            )
        )
    }

    companion object
}
