/*
 * Routes playlist reads and writes through WriteLocker as Singles or Completables. Each instance
 * method hands exactly one call to a PlayListStore built from the converter, inside the locked
 * block. The companion's containsEid is the one path that skips both the store and the lock and
 * reads PlaylistStore's id list directly.
 */
package io.belvinor.android.podcast.database.episode

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.database.repository.episode.store.PlayListStore
import io.belvinor.android.podcast.database.repository.episode.store.WriteLocker
import io.belvinor.android.podcast.database.converter.EntityConverter
import io.belvinor.android.podcast.database.persistence.podcast.idlist.PlaylistStore

class PlaylistCache<T>(converter: EntityConverter<T>) {

  companion object {
    /**
     * Reads PlaylistStore.getIdList() directly and synchronously, outside WriteLocker.
     */
    fun containsEid(eid: String): Boolean {
      return PlaylistStore.getIdList().contains(eid)
    }
  }

  /**
   * This is built once per PlaylistCache, and every instance method reaches the playlist through
   * it.
   */
  private val dataSource = PlayListStore(converter)

  fun addPlaylistData(info: PlaylistDataAddInfo<T>): Completable {
    return WriteLocker.lockedCompletable {
      dataSource.save(info)
    }
  }

  fun getPlaylistData(): Single<List<T>> {
    return WriteLocker.lockedSingle {
      dataSource.loadAll()
    }
  }

  fun clearPlaylist(): Completable {
    return WriteLocker.lockedCompletable {
      dataSource.clear()
    }
  }

  /**
   * The emptiness answer comes from dataSource.isEmpty, read under the same lock as the writes.
   */
  fun checkEmpty(): Single<Boolean> {
    return WriteLocker.lockedSingle {
      dataSource.isEmpty()
    }
  }

  fun checkEids(eids: List<String>): Single<List<Boolean>> {
    return WriteLocker.lockedSingle {
      dataSource.checkAll(eids)
    }
  }

  fun checkEid(eid: String): Single<Boolean> {
    return WriteLocker.lockedSingle {
      dataSource.contains(eid)
    }
  }

  /**
   * Just one-shot get.
   */
  fun getByEid(eid: String?): Single<List<T>> {
    return WriteLocker.lockedSingle {
      dataSource.loadPage(eid)
    }
  }

  /**
   * The from and toInclude values are passed to dataSource.move as given, with no check here that
   * from is not greater than toInclude.
   */
  fun removeRange(from: Int, toInclude: Int): Completable {
    return WriteLocker.lockedCompletable {
      dataSource.move(from, toInclude)
    }
  }

  /**
   * The eid list goes to dataSource.replaceAll inside the lock, with no filtering here.
   */
  fun removeEids(eids: List<String>): Completable {
    return WriteLocker.lockedCompletable {
      dataSource.replaceAll(eids)
    }
  }
}
