/*
 * Wraps a PlayerNotificationController for the given service in a PlayerPresenterImpl and returns
 * it as the presenter the notification handler drives.
 */
package io.belvinor.android.podcast.app.player.notification.view

import android.app.Service
import io.belvinor.android.podcast.app.player.contract3.PlayerPresenter
import io.belvinor.android.podcast.app.player.presenter2.PlayerPresenterImpl

class PlayerNotificationControllerFactory {

    fun createController(service: Service): PlayerPresenter {
        val controller = PlayerNotificationController(service)
        return PlayerPresenterImpl(controller)
    }
}
