/*
 * Main card presenter contract: it updates the card for an episode and an optional highlighted
 * word, and handles trial play, buying, show-more, title and playlist taps.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import androidx.annotation.ColorInt
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.HighlightWord

interface EpisodeHighlightView {
    fun updateHighlight(
        episode: EpisodeWrapper,
        word: HighlightWord? = null
    )

    fun playTrial()

    fun buyEpisode()

    fun onShowMore()

    fun onTitleClick()

    fun onAddToPlaylist()

    fun setColor(@ColorInt color: Int)

    /**
     * The listener gets the bound episode on each play button tap.
     */
    fun addListener(listener: (EpisodeWrapper) -> Unit)
}
