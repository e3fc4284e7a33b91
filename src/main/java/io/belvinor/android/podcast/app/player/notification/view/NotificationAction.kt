package io.belvinor.android.podcast.app.player.notification.view

/**
 * The "action" extra of intents sent to PlayerNotificationService; each value is also the request
 * code of its PendingIntent. 4 (open the player) and 9 (refresh) are sent as plain numbers.
 */
object NotificationAction {
    const val PLAY_PAUSE = 1
    const val REWIND = 2
    const val FORWARD = 3
    const val CLOSE = 5
    const val DISMISS = 6
    const val SHOWNOTE = 7
    const val COMMENT = 10
}
