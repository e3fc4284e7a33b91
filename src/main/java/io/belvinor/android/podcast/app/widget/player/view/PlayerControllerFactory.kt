/*
 * Builds the widget's player presenter, pairing a new PlayerPresenterImpl with a new
 * PlayerWidgetView on each call.
 */
package io.belvinor.android.podcast.app.widget.player.view

import android.content.Context
import io.belvinor.android.podcast.app.player.contract2.PlayerPresenter
import io.belvinor.android.podcast.app.player.presenter.PlayerPresenterImpl

class PlayerControllerFactory {

    fun createController(context: Context): PlayerPresenter {
        return PlayerPresenterImpl(PlayerWidgetView(context))
    }
}
