/*
 * Helpers that reach the notification service from anywhere in the app by starting
 * PlayerNotificationService on the application context with an int action extra, the same extra
 * PlayerNotificationHandler reads. They check the service's running flag to avoid starting it
 * needlessly, except stopService, which sends DISMISS without checking.
 */
package io.belvinor.android.podcast.app.player.notification.view

import android.app.Application
import android.content.Intent
import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.utils.format.ServiceUtils
import io.belvinor.android.podcast.player.contract.PlayerStatus

/**
 * Stop current notification foreground service.
 */
fun stopService() {
    sendAction(NotificationAction.DISMISS)
}

/**
 * Sends an action to the notification service if it is running.
 */
fun refreshIfRunning() {
    if (PlayerNotificationService.running) {
        // 9 is the action handleIntent maps to a presenter refresh.
        sendAction(9)
    }
}

private fun sendAction(action: Int) {
    val app: Application = AppHolder.app
    val intent = Intent(app, PlayerNotificationService::class.java).apply {
        putExtra("action", action)
    }
    ServiceUtils.startServiceCompat(app, intent)
}

/**
 * Ensure background service running.
 */
fun Player.ensureRunning() {
    // Starts the service only when the player has media, its status is READY or BUFFERING, and the
    // service is not already running. The intent carries no action extra.
    if (hasMedia() && callbacks.playerStatus.let { it == PlayerStatus.READY || it == PlayerStatus.BUFFERING } && !PlayerNotificationService.running) {
        val app: Application = AppHolder.app
        val intent = Intent(app, PlayerNotificationService::class.java)
        ServiceUtils.startServiceCompat(app, intent)
    }
}
