/*
 * Reads and writes the server-side playlist backup. fetchPlaylist pages through the stored items:
 * it sends a loadMoreKey and returns the items together with the key from the response.
 * backupPlaylist posts pairs of episode id and progress, and skips the network entirely for an
 * empty list. get is a second name for fetchPlaylist.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.feed.flatMapEpisodes
import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.model.PlaylistItem
import io.belvinor.android.podcast.remote.response.PlaylistResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.reactivex.Completable
import io.reactivex.Single

object PlaylistBackupApi {
    /**
     * The key may be null. The second value of the result is the key the server returned, ready to
     * pass into the next call.
     */
    fun fetchPlaylist(loadMoreKey: Any?): Single<Pair<List<PlaylistItem>, Any?>> {
        return getSingle(
            url = "/playlist-backup/get",
            resClz = PlaylistResponse::class.java,
            params = {
                put("loadMoreKey", loadMoreKey)
            }
        ).flatMapEpisodes { response ->
            return@flatMapEpisodes response.data
                .mapNotNull { it.episode }
        }.map {
            // The pair is built from the value produced by flatMapEpisodes, which is fed the
            // non-null episodes of the response data.
            return@map it.data to it.loadMoreKey
        }
    }

    fun backupPlaylist(eidPosList: List<Pair<String, Long>>): Completable {
        // An empty list completes at once and sends nothing.
        if (eidPosList.isEmpty()) {
            return Completable.complete()
        }

        return postCompletable(
            url = "/playlist-backup/create",
            resClz = RemoteHttpResponse::class.java,
            params = {
                put("playlist", eidPosList.map { (eid, pos) -> mapOf("eid" to eid, "progress" to pos) })
            }
        )
    }

    // The name PlaylistUploadApi callers use.
    fun get(loadMoreKey: Any?) = fetchPlaylist(loadMoreKey)
}
