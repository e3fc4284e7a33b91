/*
 * Routes intents delivered to the notification service onto a presenter. attach builds the
 * presenter for a service, handleIntent maps the int action extra to presenter calls, and destroy
 * forwards teardown. attach must run first, since handleIntent and destroy do nothing while no
 * presenter is held.
 */
package io.belvinor.android.podcast.app.player.notification.view

import android.app.Service
import android.content.Intent
import io.belvinor.android.podcast.app.player.contract3.PlayerPresenter

class PlayerNotificationHandler {

    private var controller: PlayerPresenter? = null

    fun attach(service: Service) {
        controller = PlayerNotificationControllerFactory()
            .createController(service)
    }

    fun handleIntent(intent: Intent, service: Service) {
        controller?.let { c ->
            when (intent.getIntExtra("action", -1)) {
                NotificationAction.PLAY_PAUSE -> c.togglePlay()
                NotificationAction.FORWARD -> c.seekBy(30000L)
                NotificationAction.REWIND -> c.seekBy(-15000L)
                // DISMISS comes from the notification's delete intent and stops the service
                // directly, without going through the presenter.
                NotificationAction.DISMISS -> service.stopSelf()
                NotificationAction.CLOSE -> c.dismiss()
                // Action 4 is the content intent set on the notification body, and 9 is the action
                // refreshIfRunning sends.
                4 -> c.openPlayer()
                9 -> c.refresh()
                NotificationAction.SHOWNOTE ->
                    c.openShownotes(intent.getStringExtra("id"))

                NotificationAction.COMMENT ->
                    c.openComments(intent.getStringExtra("id"))
            }
        }
    }

    fun destroy() {
        controller?.onDestroy()
    }
}
