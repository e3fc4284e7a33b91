/*
 * Pairs an episode wrapper with two placement flags, top and replaceFirst, used when adding it to
 * a playlist.
 */
package io.belvinor.android.podcast.app.playlist.guide

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

data class PlaylistAddInfo(
    val wrapper: EpisodeWrapper,
    val top: Boolean = true,
    val replaceFirst: Boolean = false
) {
    val episode
        get() = wrapper
}
