package io.belvinor.android.podcast.app.playback.notification.local.impl

import android.content.Context
import android.content.Intent
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.playback.notification.local.contract.PlayerNotiActionHandler
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.control.seekBy
import io.belvinor.android.podcast.app.player.episode.control.togglePlaying
import io.belvinor.android.podcast.app.player.notification.local.view.PlayerNotificationService
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.remote.api.EpisodeApi
import router.startRouter

class PlayerNotiActionHandlerImpl : PlayerNotiActionHandler {

    private val controls get() = PlayerManager.episodePlayer.controls

    override fun togglePlay() {
        controls.togglePlaying()
    }

    override fun seekBy(deltaMillis: Long) {
        controls.seekBy(deltaMillis)
    }

    override fun openPlayer(context: Context) {
        // Closes the notification shade first, so the player page is seen.
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        context.startRouter("cosmos://page.cos/player")
    }

    /** Pauses playback and takes the notification down. */
    override fun closePlayer() {
        controls.setPlayWhenReady(false)
        val app = AppHolder.app
        app.stopService(Intent(app, PlayerNotificationService::class.java))
    }

    override fun favorite(context: Context, episodeId: String?) {
        updateFavorite(episodeId, true)
    }

    override fun unfavorite(context: Context, episodeId: String?) {
        updateFavorite(episodeId, false)
    }

    /** The request comes from the notification, which has no page of its own. */
    private fun updateFavorite(episodeId: String?, favorited: Boolean) {
        val eid = episodeId ?: return
        val noPage = PageName.PAGE_NAME_UNSPECIFIED.number
        // A failed request leaves the episode as it was; the next tap tries again.
        EpisodeApi.updateFavorite(eid, favorited, noPage to noPage)
            .onErrorComplete()
            .subscribe()
    }
}
