package io.belvinor.android.podcast.app.player.episode.control

import io.belvinor.android.podcast.player.contract.PlayerControl

/**
 * Requests the opposite of isPlaying and returns that request, so a paused player yields true.
 */
fun PlayerControl.togglePlaying(): Boolean {
    val playing = !isPlaying()
    setPlayWhenReady(playing)
    return playing
}
