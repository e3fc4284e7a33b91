package io.belvinor.android.podcast.app.episode.ui.contract

import androidx.annotation.ColorInt
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.HighlightWord

interface EpisodeHighlightView {
    /**
     * Word defaults to null, which is what EpisodeViewBinder.bindEpisode passes when no word is
     * given.
     */
    fun updateHighlight(
        episode: EpisodeWrapper,
        word: HighlightWord? = null
    )

    fun showHighlight()

    fun hide()

    fun setOnEpisodeClick(clickListener: (EpisodeWrapper) -> Unit)

    fun setColor(@ColorInt color: Int)

    fun reset()

    fun startHighlight()

    fun stopHighlight()
}
