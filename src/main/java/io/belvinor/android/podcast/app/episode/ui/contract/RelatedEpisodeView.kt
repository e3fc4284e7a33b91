package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper

/**
 * A show-note click is tracked and opens a URL; a read (the row kept in view) is only tracked.
 */
interface RelatedEpisodeView {
    fun onShowNoteClick()

    fun onRead()

    fun bindRelatedEpisode(relatedEpisode: RelatedEpisodeWrapper)
}
