/*
 * Looks up and stores podcast rows through PodcastDao, mapping them to and from the caller's type
 * T with the ModelMapper. Every method runs its DAO calls inside a WriteLocker Single or
 * Completable.
 */
package io.belvinor.android.podcast.database.episode

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.database.repository.episode.store.WriteLocker
import io.belvinor.android.podcast.database.converter.ModelMapper
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastDao

class PodcastCache<T>(private val converter: ModelMapper<T>) {

  /**
   * The getter has no backing field, so buildDao runs on every use.
   */
  private val dao
    get() = buildDao()

  private fun buildDao(): PodcastDao {
    return AppDatabases.podcast.podcastDao()
  }

  fun getPodcast(pid: String): Single<T> {
    return WriteLocker.lockedSingle {
      val podcast = dao.getPodcast(pid)
      // A null row falls to the elvis branch, which throws IllegalArgumentException naming the
      // pid.
      podcast?.let { converter.toModel(it) }
        ?: throw IllegalArgumentException("Can't find podcast for pid: $pid")
    }
  }

  fun savePodcasts(tList: List<T>): Completable {
    return WriteLocker.lockedCompletable {
      // All items are mapped before any save, so a mapping failure stores nothing, and an empty
      // list saves nothing.
      val podcasts = tList.map { converter.toEntity(it) }
      podcasts.forEach { dao.save(it) }
    }
  }

  fun markSubscribed(pid: String): Completable {
    // Runs under the same WriteLocker as savePodcasts.
    return WriteLocker.lockedCompletable {
      val podcast = dao.getPodcast(pid)

      // A pid with no row is skipped, and the Completable still completes.
      if (podcast != null) {
        podcast.isOwned = true
        dao.save(podcast)
      }
    }
  }

}
