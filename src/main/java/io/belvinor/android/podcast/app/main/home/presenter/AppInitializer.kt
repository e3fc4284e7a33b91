package io.belvinor.android.podcast.app.main.home.presenter

import android.content.Context
import io.belvinor.android.podcast.app.agreement.launch.AgreementStarter
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.app.splash.SplashManager
import io.belvinor.android.podcast.app.widget.data.view.ListeningDurWidgetManager
import io.belvinor.android.podcast.app.widget.player.view.PlayerWidgetUpdater

/**
 * Work that starts once home shows: the server's agreement check, the next splash pictures, and
 * the home-screen widgets.
 */
object AppInitializer {

    fun init(context: Context) {
        AgreementStarter.checkRemoteAgreement(context)
        SplashManager.fetchSplashData()
    }

    fun refreshWidgets() {
        val app = AppHolder.app
        PlayerWidgetUpdater.refresh(app)
        ListeningDurWidgetManager.ensureUpdater(app)
    }
}
