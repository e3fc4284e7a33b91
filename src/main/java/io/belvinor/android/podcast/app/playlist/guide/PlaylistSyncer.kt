/*
 * Moves playlist data between a local cache and a remote backup. refreshPlaylist runs a
 * PlaylistLoader when checkEmpty yields false, and the items it passes in are saved into
 * episodeCache and then into PlayProgressCache. uploadPlaylistNow goes the other way: it reads
 * cached episodes, pairs each eid with its stored duration in seconds, and sends them through
 * PlaylistBackupApi. On success it records the time, which timeoutMs reports.
 */
package io.belvinor.android.podcast.app.playlist.guide

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistRefreshTimer
import io.belvinor.android.podcast.database.episode.PlaylistCache
import io.belvinor.android.podcast.database.episode.PlaylistDataAddInfo
import io.belvinor.android.podcast.database.progress.PlayProgressCache
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.remote.api.PlaylistBackupApi
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.PlaylistItem
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.time.toMillis
import io.belvinor.android.podcast.utils.time.toSeconds

class PlaylistSyncer : PlaylistRefreshTimer {

    /**
     * Holds only the refreshPlaylist chain, so a new refresh cancels an unfinished one.
     */
    private var disposable: Disposable? = null
    /**
     * refreshPlaylist writes episodes into this cache and uploadPlaylistNow reads them back.
     */
    private val episodeCache = PlaylistCache<Episode>(EpisodeMapper())

    override fun refreshPlaylist(finalListener: () -> Unit) {
        disposeUpload()
        disposable = episodeCache.checkEmpty()
            .filter { it.not() }
            .flatMapCompletable { uploadPlaylist() }
            .doFinally { finalListener() }
            .subscribe()
    }

    /**
     * Episodes missing an eid or key are dropped before the cap. callback runs after success or
     * failure, but the time is written only on completion.
     */
    override fun uploadPlaylistNow(callback: (() -> Unit)?) {
        // Stored once the upload completes. getTimeoutMs returns this value, or 0 if no
        // upload was ever recorded.
        // This chain is not kept in disposable, so refreshPlaylist does not release it.
        episodeCache.getPlaylistData()
            .map { list -> list.mapNotNull { item -> getEidKeyPairByEpisode(item) } }
            // at most 1000 entries are uploaded
            .map { list -> list.subList(0, 1000.coerceAtMost(list.size)) }
            .flatMap { fetchProgressAndSync(it) }
            .flatMapCompletable { PlaylistBackupApi.backupPlaylist(it) }
            .doFinally { callback?.invoke() }
            .subscribe { setLastUploadTime(System.currentTimeMillis()) }
    }

    /**
     * Writes the key that timeoutMs reads.
     */
    fun setLastUploadTime(timestamp: Long) {
        PersistenceHolder.persistence.put("playlist_last_upload_time", timestamp)
    }

    private fun getEidKeyPairByEpisode(item: Episode): Pair<String, String>? {
        val eid = item.eid ?: return null
        val key = item.key ?: return null
        return eid to key
    }

    /**
     * PlaylistLoader drives load(); this override only decides what happens to the items it
     * receives.
     */
    private val playlistUploader = object : PlaylistLoader() {
        override fun fetchItems(items: List<PlaylistItem>): Completable {
            return savePlaylistAndProgress(items)
        }
    }

    private fun disposeUpload() {
        disposable?.apply {
            // A chain that is already disposed is not disposed again.
            if (isDisposed.not()) {
                dispose()
            }
            // Cleared whether or not dispose() ran.
            disposable = null
        }
    }

    private fun uploadPlaylist(): Completable = playlistUploader.load()

    private fun savePlaylistAndProgress(items: List<PlaylistItem>): Completable {
        // Progress is saved only after every entry is stored, and an error in savePlaylist skips
        // it.
        return savePlaylist(items)
            .andThen(buildProgressSave(items))
    }

    /**
     * Items without an episode are skipped; concatMapCompletable adds entries one at a time, in
     * list order.
     */
    private fun savePlaylist(items: List<PlaylistItem>): Completable = Observable.fromIterable(items)
        .filter { it.episode != null }
        .map { it.episode }
        .concatMapCompletable {
            episodeCache.addPlaylistData(PlaylistDataAddInfo(it, false))
        }

    override val timeoutMs: Long get() {
        return PersistenceHolder.persistence.get("playlist_last_upload_time", 0L)
    }

    /**
     * The empty case returns early because buffer needs a positive count and firstOrError fails
     * when nothing is emitted. Otherwise concatMapEager keeps results in input order and
     * buffer(list.size) gathers them into one list, so three pairs yield one list of three (eid,
     * seconds) pairs.
     */
    private fun fetchProgressAndSync(list: List<Pair<String, String>>): SingleSource<List<Pair<String, Long>>> =
        if (list.isEmpty()) {
            Single.just(emptyList())
        } else {
            Observable.fromIterable(list)
                .concatMapEager { fetchProgress(it) }
                .buffer(list.size)
                .firstOrError()
        }

    /**
     * The duration is looked up by key but reported under eid, converted to seconds.
     */
    private fun fetchProgress(pair: Pair<String, String>): ObservableSource<Pair<String, Long>> {
        val (eid, key) = pair
        // a missing progress counts as zero
        return PlayProgressCache.observeDuration(key)
            .onErrorReturn { 0L }
            .map { duration -> eid to duration.toSeconds() }
            .toObservable()
    }

    /**
     * Entries without an episode key are dropped, and seconds are converted to millis for storage.
     * Unlike savePlaylist, flatMapCompletable runs these saves without waiting on each other.
     */
    private fun buildProgressSave(items: List<PlaylistItem>): Completable = Observable.fromIterable(items)
        .map { (it.episode?.key) to it.progress }
        .filter { (key, _) -> key != null }
        .map { (key, progressSec) -> key!! to progressSec }
        .flatMapCompletable { (key, progressSec) -> PlayProgressCache.saveProgress(key, progressSec.toMillis(), 0) }

    companion object
}
