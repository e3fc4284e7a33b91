/*
 * Two top-level functions start or stop the URL preview notification service through the app
 * context, each checking UrlPlayerNotificationService.isRunning first, so show() starts it only
 * when stopped and dismiss() sends its request only while it runs.
 */
package io.belvinor.android.podcast.app.player.urlnotification.view

import android.content.Intent
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.utils.format.startServiceCompat

// The running service stops itself when it receives the "dismiss" action.
fun dismiss() {
  if (UrlPlayerNotificationService.isRunning) {
    AppHolder.app.run {
      val service = Intent(this, UrlPlayerNotificationService::class.java).apply {
        putExtra("action", "dismiss")
      }
      startServiceCompat(service)
    }
  }
}

fun show() {
  if (!UrlPlayerNotificationService.isRunning) {
    AppHolder.app.run {
      val service = Intent(this, UrlPlayerNotificationService::class.java)
      // This intent carries no action extra, so the service only posts its notification.
      startServiceCompat(service)
    }
  }
}
