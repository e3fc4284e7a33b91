package io.belvinor.android.podcast.app.player.helper.service.view

import android.os.Binder
import android.os.IBinder
import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.app.player.PlayerManager

/**
 * The binder ClientWidgetPlayerService hands out: a client bound in this process reaches the
 * episode player through it and follows its playing state until the service is unbound.
 */
class WidgetPlayerBinder : Binder() {

    private val playingListeners = mutableSetOf<(Boolean) -> Unit>()

    private val unwatchPlaying = PlayerManager.episodePlayer.controls
        .addPlayWhenReadyListener { playing -> playingListeners.toList().forEach { it(playing) } }

    val player: Player get() = PlayerManager.episodePlayer

    fun addPlayingListener(listener: (Boolean) -> Unit): () -> Unit {
        playingListeners += listener
        return { playingListeners -= listener }
    }

    fun asBinder(): IBinder = this

    fun release() {
        playingListeners.clear()
        unwatchPlaying()
    }
}
