/*
 * Episode-scoped comment contract: count view, poster, optional episode and eid, reload, an
 * empty-state callback and an episode-change listener.
 */
package io.belvinor.android.podcast.app.comment

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface CommentEpisodeView {
    val countView: CommentCountView
    val poster: CommentPoster

    val episode: EpisodeWrapper?
    val eid: String

    fun reload()
    fun runWhenEmpty(onLoadFailed: () -> Unit)
    fun setOnEpisodeChanged(listener: (EpisodeWrapper) -> Unit)
}
