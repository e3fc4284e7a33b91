package io.belvinor.android.podcast.app.playlist.guide

import h.b.p
import h.b.w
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

    private var disposable: h.b.y.b_2? = null
    private val episodeCache = PlaylistCache<Episode>(EpisodeMapper())

    override fun refreshPlaylist(finalListener: () -> Unit) {
        // The previous refresh is released first, so disposable holds at most one chain.
        disposeUpload()
        disposable = episodeCache.checkEmpty()
            .p { it.not() }
            .h { uploadPlaylist() }
            .h { finalListener() }
            .v()
    }

    override fun uploadPlaylistNow(callback: (() -> Unit)?) {
        // Stored before any playlist data is read. getTimeoutMs returns this value, or 0 if no
        // upload was ever recorded.
        setLastUploadTime(System.currentTimeMillis())
        // This chain is not kept in disposable, so refreshPlaylist does not release it.
        episodeCache.getPlaylistData()
            .w { list -> list.mapNotNull { item -> getEidKeyPairByEpisode(item) } }
            // at most 1000 entries are uploaded
            .w { list -> list.subList(0, 1000.coerceAtMost(list.size)) }
            .q { fetchProgressAndSync(it) }
            .r { PlaylistBackupApi.playlist(it) }
            .h { callback?.invoke() }
            .v()
    }

    fun setLastUploadTime(timestamp: Long) {
        PersistenceHolder.persistence.put("playlist_last_upload_time", timestamp)
    }

    private fun getEidKeyPairByEpisode(item: Episode): Pair<String, String>? {
        val eid = item.eid ?: return null
        val key = item.key ?: return null
        return eid to key
    }

    private val playlistUploader = object : PlaylistLoader() {
        override fun fetchItems(items: List<PlaylistItem>): h.b.a {
            return savePlaylistAndProgress(items)
        }
    }

    private fun disposeUpload() {
        disposable?.apply {
            if (c().not()) {
                d()
            }
            // Cleared whether or not d() ran.
            disposable = null
        }
    }

    private fun uploadPlaylist(): h.b.a = playlistUploader.load()

    private fun savePlaylistAndProgress(items: List<PlaylistItem>): h.b.a {
        return savePlaylist(items)
            .d(buildProgressSave(items))
    }

    /**
     * Items with a null episode are not added to the cache.
     */
    private fun savePlaylist(items: List<PlaylistItem>): h.b.a = h.b.m_2.S(items)
        .H { it.episode != null }
        .Z { it.episode }
        .l {
            episodeCache.addPlaylistData(PlaylistDataAddInfo(it, false))
        }

    override fun getTimeoutMs(): Long {
        return PersistenceHolder.persistence.get("playlist_last_upload_time", 0L)
    }

    private fun fetchProgressAndSync(list: List<Pair<String, String>>): w<List<Pair<String, Long>>> =
        if (list.isEmpty()) {
            // An empty list yields an empty result without calling fetchProgress.
            h.b.s.v(emptyList())
        } else {
            h.b.m_2.S(list)
                .n { fetchProgress(it) }
                .c(list.size)
                .J()
        }

    private fun fetchProgress(pair: Pair<String, String>): p<Pair<String, Long>> {
        val (eid, key) = pair
        // a missing progress counts as zero
        return PlayProgressCache.observeDuration(key)
            .A { 0L }
            .w { duration -> eid to duration.toSeconds() }
            .G()
    }

    private fun buildProgressSave(items: List<PlaylistItem>): h.b.a = h.b.m_2.S(items)
        .Z { (it.episode?.key) to it.progress }
        .H { (key, _) -> key != null }
        .Z { (key, progressSec) -> key!! to progressSec }
        .O { (key, progressSec) -> PlayProgressCache.saveProgress(key, progressSec.toMillis(), 0) }

    companion object
}
