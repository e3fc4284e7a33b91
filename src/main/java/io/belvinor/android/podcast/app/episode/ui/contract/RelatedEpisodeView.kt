package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper

/**
 * A show-note click is tracked and opens a URL; a related click is only tracked.
 */
interface RelatedEpisodeView {
    fun onShowNoteClick()

    fun onRelatedClick()

    fun bindRelatedEpisode(relatedEpisode: RelatedEpisodeWrapper)
}
