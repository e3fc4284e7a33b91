/*
 * Loads one episode from the remote API merged with a local cache, keeps the latest wrapped result
 * and hands it to every registered listener. Loading starts in the constructor, so a listener
 * registered later is first called with the episode that has already arrived, if there is one, and
 * then with each later emission. A load error with response code 1015 calls the single unavailable
 * listener if one is set by then.
 */
package io.belvinor.android.podcast.app.episode.comment

import io.belvinor.android.podcast.app.comment.CommentEpisodeView
import io.belvinor.android.podcast.app.comment.CommentPoster
import io.belvinor.android.podcast.app.episode.progress.CommentCountDispatcher
import io.belvinor.android.podcast.app.episode.progress.CommentReplyLoader
import io.belvinor.android.podcast.database.episode.EpisodeCache
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodeObservable
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeRemote
import io.belvinor.android.podcast.remote.api.error.getResponseCode
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.rx.mergeWithCache

class EpisodeDataSource(override val eid: String) : CommentEpisodeView {

    private val episodeCache = EpisodeCache<Episode>(EpisodeMapper())

    /**
     * Entries are never removed here, so every registered listener is called on each later
     * emission.
     */
    private val listeners = arrayListOf<((EpisodeWrapper) -> Unit)>()

    private var currentEpisode: EpisodeWrapper? = null

    private var unavailableListener: (() -> Unit)? = null

    override val episode: EpisodeWrapper?
        get() = currentEpisode

    private val state = CommentCountDispatcher()

    private val dataProvider: CommentPoster = CommentReplyLoader(eid)

    override val poster: CommentPoster
        get() = dataProvider

    override val countView: CommentCountDispatcher
        get() = state

    init {
        reload()
    }

    override fun setOnEpisodeChanged(listener: (EpisodeWrapper) -> Unit) {
        episode?.let { listener(it) }
        listeners.add(listener)
    }

    /**
     * Keeps only one listener. A later call replaces the earlier one, and an error that arrived
     * before the call is not replayed.
     */
    override fun runWhenEmpty(listener: () -> Unit) {
        unavailableListener = listener
    }

    override fun reload() {
        EpisodeRemote.getEpisode(eid)
            .mergeWithCache(episodeCache.getEpisode(eid))
            .wrapEpisodeObservable()
            .doOnNext {
                currentEpisode = it

                // Runs for each emission of the merged stream, so listeners may be called more
                // than once per reload.
                listeners.forEach { block -> block(it) }
            }
            .doOnError {
                // Response code 1015 notifies the unavailable listener
                val responseCode = it.getResponseCode()
                if (responseCode == 1015) {
                    unavailableListener?.invoke()
                }
            }
            .subscribe()
    }
}
