/*
 * Stores a playback position and duration in millis for each id through PlayProgressDao. The
 * observe methods wrap their lookups in singleFromCallable and fail with IllegalStateException
 * when the id has no row. getProgress instead reads at once on the caller's thread and returns
 * null.
 */
package io.belvinor.android.podcast.database.progress

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.database.data.rx.completableFromAction
import io.belvinor.android.podcast.database.data.rx.singleFromCallable
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.playprogress.PlayProgress
import io.belvinor.android.podcast.database.persistence.playprogress.PlayProgressDao

object PlayProgressCache {

  private val dao
    get() = buildDao()

  private fun buildDao(): PlayProgressDao {
    return AppDatabases.playProgress.playProgressDao()
  }

  fun observeProgress(id: String): Single<Pair<Long, Long>> {
    return singleFromCallable {
      val playProgress = dao.findById(id)

      // A row with 30000 and 120000 millis yields Pair(30000, 120000). A missing row makes the let
      // yield null, so checkNotNull throws.
      val progress = checkNotNull(playProgress?.let { it.positionMillis to it.durationMillis }) {
        "Can't find id $id in db"
      }

      progress
    }
  }

  fun observeDuration(id: String): Single<Long> {
    return singleFromCallable {
      val dbDuration = dao.findById(id)?.positionMillis

      // For an id with no row, checkNotNull throws the same message as observeProgress.
      val duration = checkNotNull(dbDuration) {
        "Can't find id $id in db"
      }

      duration
    }
  }

  fun getProgress(id: String): Long? {
    return dao.findById(id)?.positionMillis
  }


  fun removeProgress(id: String): Completable {
    return completableFromAction {
      dao.remove(id)
    }
  }

  /**
   * No range check is made here, so a position past the duration is stored as given.
   */
  fun saveProgress(id: String, positionMillis: Long, durationMillis: Long): Completable {
    return completableFromAction {
      dao.insert(PlayProgress(
        id, positionMillis, durationMillis
      ))
    }
  }

}
