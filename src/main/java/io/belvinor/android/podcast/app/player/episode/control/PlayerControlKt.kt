package io.belvinor.android.podcast.app.player.episode.control

import io.belvinor.android.podcast.player.contract.PlayerControl
import io.belvinor.android.podcast.utils.time.toSeconds

/**
 * Requests the opposite of isPlaying and returns that request, so a paused player yields true.
 */
fun PlayerControl.togglePlaying(): Boolean {
    val playing = !isPlaying()
    setPlayWhenReady(playing)
    return playing
}

/**
 * Seeks relative to the current position, in milliseconds; the target is kept within the episode.
 */
fun PlayerControl.seekBy(deltaMillis: Long) {
    val target = position.curPosMillis + deltaMillis
    val duration = position.durationMillis
    seekTo(if (duration > 0) target.coerceIn(0L, duration) else target.coerceAtLeast(0L))
}

/**
 * Reports position and duration in seconds on every progress update; the returned function
 * unsubscribes.
 */
fun PlayerControl.observeProgress(listener: (position: Long, duration: Long) -> Unit): () -> Unit =
    addProgressListener { _, _ ->
        position.let { listener(it.curPosMillis.toSeconds(), it.durationMillis.toSeconds()) }
    }

/**
 * Reports whether playback is requested each time it changes; the returned function unsubscribes.
 */
fun PlayerControl.observePlaying(listener: (Boolean) -> Unit): () -> Unit =
    addPlayWhenReadyListener(listener)
