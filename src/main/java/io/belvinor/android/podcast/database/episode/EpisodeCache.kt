/*
 * Reads and writes episode rows through EnclosureDao, converting them to and from the caller's
 * type T with the given EntityConverter. Each method places its DAO work inside a WriteLocker
 * Single or Completable.
 */
package io.belvinor.android.podcast.database.episode

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.database.repository.episode.store.WriteLocker
import io.belvinor.android.podcast.database.converter.EntityConverter
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.podcast.dao.EnclosureDao

class EpisodeCache<T>(private val converter: EntityConverter<T>) {

  /**
   * The getter has no backing field, so every access calls buildDao and asks AppDatabases again.
   */
  private val dao
    get() = buildDao()

  private fun buildDao(): EnclosureDao {
    return AppDatabases.podcast.enclosureDao()
  }

  fun getEpisode(eid: String): Single<T> {
    return WriteLocker.lockedSingle {
      val episode = dao.findByUrl(eid)
      // If no row matches, require throws IllegalArgumentException, so the converter never gets
      // null.
      require(episode != null) {
        "Can't find episode for the eid: $eid"
      }
      converter.fromDatabase(episode)
    }
  }

  fun saveEpisodes(tList: List<T>): Completable {
    return WriteLocker.lockedCompletable {
      // The whole list is converted before the first insert, so a converter throw writes nothing.
      val episodes = tList.map { converter.toDatabase(it) }
      episodes.forEach { dao.insert(it) }
    }
  }

  fun markPlayed(eid: String): Completable {
    return WriteLocker.lockedCompletable {
      val episode = dao.findByUrl(eid)

      // An unknown eid completes without error and changes nothing.
      if (episode != null) {
        episode.isOwned = true
        dao.insert(episode)
      }
    }
  }

}
