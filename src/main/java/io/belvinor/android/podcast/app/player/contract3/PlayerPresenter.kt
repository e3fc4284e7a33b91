/*
 * Declares the player actions a view forwards to its presenter: playback control, navigation by
 * episode id, and teardown.
 */
package io.belvinor.android.podcast.app.player.contract3

interface PlayerPresenter {

    fun refresh()

    fun openPlayer()

    fun seekBy(deltaMillis: Long)

    fun togglePlay()

    fun openComments(eid: String?)

    fun openShownotes(eid: String?)

    fun dismiss()

    fun onDestroy()
}
