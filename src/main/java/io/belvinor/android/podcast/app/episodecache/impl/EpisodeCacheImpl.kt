package io.belvinor.android.podcast.app.episodecache.impl

import io.belvinor.android.podcast.database.episode.EpisodeCache
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * Episodes of the local episode table by id, for the cache monitor. getEpisode answers from memory
 * and loads an id it has not seen in the background, so a later call finds it. dispose stops the
 * loads still running.
 */
class EpisodeCacheImpl {

    private val cache = EpisodeCache<Episode>(EpisodeMapper())
    private val loaded = ConcurrentHashMap<String, EpisodeWrapper>()
    private val requested = ConcurrentHashMap.newKeySet<String>()
    private val disposables = CompositeDisposable()

    fun getEpisode(id: String): EpisodeWrapper? {
        loaded[id]?.let { return it }
        // Each id is looked up once; an id missing from the table stays unknown.
        if (requested.add(id)) {
            disposables.add(
                cache.getEpisode(id)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ loaded[id] = EpisodeWrapper(it) }, {})
            )
        }
        return null
    }

    fun dispose() {
        disposables.dispose()
    }
}
