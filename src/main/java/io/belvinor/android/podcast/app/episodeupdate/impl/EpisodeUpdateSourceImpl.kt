/*
 * Keeps the latest episode wrapper in memory and pushes each new one to subscribers through a
 * subject. update stores and emits the given wrapper at once. When fetch is true, it also loads
 * the episode by its id from the remote API, emits the result on the refresh stream and then
 * stores it as the current episode. A new update disposes any fetch still pending.
 */
package io.belvinor.android.podcast.app.episodeupdate.impl

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.belvinor.android.podcast.app.episodeupdate.api.EpisodeUpdateSource
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeRemote

class EpisodeUpdateSourceImpl : EpisodeUpdateSource {

    private val episodeSubject = PublishSubject.create<EpisodeWrapper>()

    private val refreshSubject = PublishSubject.create<EpisodeWrapper>()

    override var episode: EpisodeWrapper? = null
        private set

    private var pendingRequest: Disposable? = null

    private fun fetchEpisode(id: String): Single<EpisodeWrapper> = EpisodeRemote
        .getEpisode(id)
        .wrapEpisode()

    private fun setEpisode(wrapper: EpisodeWrapper) {
        episode = wrapper
        episodeSubject.onNext(wrapper)
    }

    /**
     * A subscriber first gets the episode that was stored when this method was called, if there
     * was one. It then gets every later one from the subject.
     */
    override fun observeEpisode(): Observable<EpisodeWrapper> = Observable
        .merge(episode?.let { Observable.just(it) } ?: Observable.empty(), episodeSubject.hide())

    override fun observeRefresh(): Observable<EpisodeWrapper> = refreshSubject.hide()

    override fun update(episodeWrapper: EpisodeWrapper, fetch: Boolean) {
        // Drop any refresh still running for the previous episode
        pendingRequest?.run { if (!isDisposed) dispose() }
        pendingRequest = null

        setEpisode(episodeWrapper)

        if (fetch) {
            // If getEid returns null, no fetch starts and pendingRequest stays null.
            pendingRequest = episodeWrapper.getEid()
                ?.let {
                    fetchEpisode(it)
                        .doOnSuccess { refreshSubject.onNext(it) }
                        .doOnSuccess(this::setEpisode)
                        .subscribe()
                }
        }
    }

}
