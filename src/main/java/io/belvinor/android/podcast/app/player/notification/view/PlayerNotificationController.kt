/*
 * Implements the PlayerView side of the notification player. It owns one
 * PlayerNotificationManager, pushes episode details and play state into it, and asks it to rebuild
 * the notification. Navigation goes through startRouter on the held context. close and onDestroy
 * both dismiss the notification, and close also stops the service when the context is one.
 */
package io.belvinor.android.podcast.app.player.notification.view

import android.app.Service
import android.content.Context
import android.content.Intent
import router.startRouter
import io.belvinor.android.podcast.app.player.contract3.PlayerView
import io.belvinor.android.podcast.app.player.PlayerManager

/**
 * Controller for showing notification ui.
 */
class PlayerNotificationController(
    private val context: Context
) : PlayerView {

    private val notifier = PlayerNotificationManager(context)

    init {
        // Seeds the play/pause state from the shared player before anything is built, so the first
        // notification matches current playback.
        notifier.setPlaying(PlayerManager.episodePlayer.isPlaying())
    }

    override fun refreshNotification() {
        notifier.refresh()
    }

    override fun openRoute(path: String) {
        // Collapses the system notification shade so the routed screen is not left hidden under
        // it.
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        context.startRouter(path)
    }

    override fun openPlayerPage() {
        context.startRouter("cosmos://page.cos/player")
    }

    override fun close() {
        notifier.dismiss()
        (context as? Service)?.stopSelf()
    }

    override fun showEpisodeInfo(
        title: String,
        subtitle: String,
        id: String?,
        commentCount: Int,
        episodePid: String?
    ) {
        notifier.apply {
            setTitle(title)
            setPodcastTitle(subtitle)
            setEpisodeId(id)
            setCommentCount(commentCount)
            // The fields and intents are set before refresh because refresh reads all of them when
            // building. setEpisodeId with a new id also drops the cached cover, so this refresh
            // loads the new one.
            updateIntents(context, episodePid)
            refresh()
        }
    }

    override fun initPlayer() {
        notifier.apply {
            setPlaying(PlayerManager.episodePlayer.isPlaying())
            refresh()
        }
    }

    override fun onDestroy() {
        notifier.dismiss()
    }
}
