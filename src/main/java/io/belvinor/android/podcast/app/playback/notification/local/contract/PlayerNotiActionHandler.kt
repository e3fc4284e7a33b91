package io.belvinor.android.podcast.app.playback.notification.local.contract

import android.content.Context

/**
 * What the buttons of the local player notification do (PlayerNotiActionReceiver actions 1-7).
 */
interface PlayerNotiActionHandler {

    fun togglePlay()

    fun seekBy(deltaMillis: Long)

    fun openPlayer(context: Context)

    fun closePlayer()

    fun favorite(context: Context, episodeId: String?)

    fun unfavorite(context: Context, episodeId: String?)
}
