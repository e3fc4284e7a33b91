/*
 * Handles a tap on a push notification by navigating first and then recording the click. With no
 * link the main screen is opened in a new task; otherwise HomeLauncher is given the link. A click
 * event carrying the task id is tracked only when that id is present, so navigation never depends
 * on it.
 */
package io.belvinor.android.podcast.app.push.click

import android.content.Context
import android.content.Intent
import io.belvinor.android.podcast.app.home.main.view.MainActivity
import io.belvinor.android.podcast.app.singleton.cosmos.HomeLauncher
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track

fun Context.trackPushClick(taskId: String?, link: String?) {
    if (link == null) {
        openMainActivity(this)
    } else {
        HomeLauncher.openHome(link)
    }

    if (taskId != null) {
        track {
            contentInfo { id = taskId }
            addClickEvent("push_click")
        }
    }
}

private fun openMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    // NEW_TASK is needed because the context may not be an Activity, such as a broadcast
    // receiver's context, and starting an activity from such a context without it throws.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * Call form used by NotificationReceiver, the click target of the app's own push notifications.
 */
object PushNavigator {
    fun trackPushClick(context: Context, taskId: String?, link: String?) =
        context.trackPushClick(taskId, link)
}
