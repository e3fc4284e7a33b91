/*
 * Keeps one ordered id list in the idList table under a fixed key. Each change reads the whole
 * list, edits a copy and writes it back. Nothing is cached in memory.
 */
package io.belvinor.android.podcast.database.persistence.podcast.idlist

import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.sdk.ktx.collection.move

object PlaylistStore {

    private const val KEY_PLAYLIST = "playlist"

    private val dao: PlaylistDao
        get() = AppDatabases.podcast.playlistDao()

    /**
     * For an empty list the indices are 0..-1, so no position is valid and move rejects every
     * pair.
     */
    private fun IntRange.containsIndex(element: Int): Boolean {
        return element in first..last
    }

    fun containsId(eid: String): Boolean {
        return getIdList().contains(eid)
    }

    fun getIdList(): List<String> {
        return dao.getPlaylist(KEY_PLAYLIST)?.ids ?: emptyList()
    }

    fun clear() {
        saveIdList(emptyList())
    }

    fun removeIds(eids: List<String>) {
        val playlist = getIdList().toMutableList()
        playlist.removeAll(eids)
        saveIdList(playlist)
    }

    /**
     * An empty saved list still counts as a playlist, so this stays true after clear.
     */
    fun hasPlaylist(): Boolean = dao.getPlaylist(KEY_PLAYLIST) != null

    fun move(oldPos: Int, newPos: Int) {
        val idList = getIdList()
        val range = idList.indices
        val message = when {
            oldPos == newPos -> "same position, not need to move."
            !range.containsIndex(oldPos) -> "invalid oldPos $oldPos, valid range $range"
            !range.containsIndex(newPos) -> "invalid newPos $newPos, valid range $range"
            else -> null
        }

        // A non-null message makes require throw IllegalArgumentException with it. Moving an item
        // to its own position is rejected in the same way.
        require(message == null) { message!! }

        val playlist = idList.toMutableList()
        playlist.move(oldPos, newPos)
        saveIdList(playlist)
    }

    fun saveIdList(idList: List<String>) =
        dao.save(IdList(KEY_PLAYLIST, idList))
}
