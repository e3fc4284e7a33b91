/*
 * Player contract: playing state, play and pause hooks, and an update with an optional highlight
 * word.
 */
package io.belvinor.android.podcast.app.player.contract

import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.model.HighlightWord

interface HighlightController {

    val isPlaying: Boolean

    fun onPlay()

    fun onPause()

    fun update(cast: PodcastWrapper, word: HighlightWord? = null)
}
