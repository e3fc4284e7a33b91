/*
 * Pairs a play or pause request with its reason, which defaults to NONE.
 */
package io.belvinor.android.podcast.app.player.episode

data class PlayPauseParam(
    val playWhenReady: Boolean,
    val reason: PlayPauseReason = PlayPauseReason.NONE
)
