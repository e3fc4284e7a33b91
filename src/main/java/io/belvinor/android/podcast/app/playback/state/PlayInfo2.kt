/*
 * Data class tying an episode to its url, player mode and audio path; toString prints the
 * EpiPlaying label.
 */
package io.belvinor.android.podcast.app.playback.state

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

data class PlayInfo2(
    val episodeWrapper: EpisodeWrapper,
    val url: String,
    val playerMode: PlayerMode,
    val audioPath: String
) {
    override fun toString(): String {
        return "EpiPlaying(episodeWrapper=$episodeWrapper, url=$url, playerMode=$playerMode, audioPath=$audioPath)"
    }
}
