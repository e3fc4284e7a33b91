/*
 * Keeps a playlist whose order lives in PlaylistStore's id list, while the episode rows go into
 * the podcast database's enclosure table. save converts an item, then either moves an id that is
 * already present or inserts the row and writes an updated id list. Reads map ids back through the
 * DAO, and ids without a row are skipped.
 */
package io.belvinor.android.podcast.database.repository.episode.store

import io.belvinor.android.podcast.database.converter.EntityConverter
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.episode.PlaylistDataAddInfo
import io.belvinor.android.podcast.database.persistence.podcast.idlist.PlaylistStore
import kotlin.math.min

class PlayListStore<T>(private val converter: EntityConverter<T>) {

  companion object {
    private const val PAGE_SIZE = 25
  }

  private val dao
    get() = AppDatabases.podcast.enclosureDao()

  fun save(info: PlaylistDataAddInfo<T>) {
    val t = info.t
    val top = info.top
    val replaceFirst = info.replaceFirst

    val epData = converter.toDatabase(t)
    val eid = epData.eid
    val ids = PlaylistStore.getIdList()
    val index = ids.indexOf(eid)
    val hasDuplicate = index >= 0

    // A top insert goes to index 1, behind the current head, unless the list is empty or
    // replaceFirst is set, in which case it goes to 0.
    val insertIndex = if (ids.isEmpty() || replaceFirst) 0 else 1
    if (hasDuplicate) { // 防止重复添加到播放列表的多个位置
      // 已在首位时置顶不再移动
      val shouldMoveIndex = if (top) (if (index == 0) 0 else insertIndex) else ids.size - 1
      if (index == shouldMoveIndex) return // 如果添加的位置与原位置相同，直接忽略

      move(index, shouldMoveIndex)
      return
    }
    // The row is written only for a new id; a move leaves the stored row as it was.
    dao.insert(epData)
    val newIds = ids.toMutableList()
    if (top) newIds.add(insertIndex, eid)
    else newIds.add(eid)
    PlaylistStore.saveIdList(newIds)
  }

  fun loadAll(): List<T> {
    val ids = PlaylistStore.getIdList()
    return ids.mapNotNull {
      dao.findByUrl(it)
    }.map(converter::fromDatabase)
  }

  fun clear() {
    PlaylistStore.clear()
  }

  fun checkAll(eids: List<String>): List<Boolean> {
    return eids.map(this::contains)
  }

  fun contains(eid: String): Boolean {
    return PlaylistStore.containsId(eid)
  }

  fun loadPage(startFrom: String?): List<T> {
    val dao = dao
    val ids = PlaylistStore.getIdList()
    // A null or unknown startFrom starts at 0; if it is found at i, the page starts at i+1.
    // Example: 30 ids with startFrom at index 24 returns ids 25 to 29.
    val startPos = startFrom?.let { ids.indexOf(it).takeIf { i -> i >= 0 }?.let { i -> min(i + 1, ids.size) } } ?: 0
    return ids
        .subList(startPos, min(startPos + PAGE_SIZE, ids.size))
        .mapNotNull {
          dao.findByUrl(it)
        }.map(converter::fromDatabase)
  }

  fun move(from: Int, to: Int) {
    PlaylistStore.move(from, to)
  }

  fun isEmpty() = PlaylistStore.hasPlaylist()

  fun replaceAll(eids: List<String>) {
    PlaylistStore.removeIds(eids)
  }
}
