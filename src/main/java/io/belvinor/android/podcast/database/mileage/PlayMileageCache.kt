/*
 * Keeps play mileage records. Each record is one PlayMileage row holding episode id, podcast id,
 * start and end millis, and a nullable trial flag. Methods build their Rx values with the
 * completableFromAction and singleFromCallable helpers, not WriteLocker.
 */
package io.belvinor.android.podcast.database.mileage

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.database.data.rx.completableFromAction
import io.belvinor.android.podcast.database.data.rx.singleFromCallable
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.playmileage.PlayMileage
import io.belvinor.android.podcast.database.persistence.playmileage.PlayMileageDao

object PlayMileageCache {

  private val dao
    get() = buildDao()

  private fun buildDao(): PlayMileageDao {
    return AppDatabases.playMileage.playMileageDao()
  }

  fun addMileage(
    eid: String,
    pid: String,
    trackStartMillis: Long,
    trackEndMillis: Long,
    isTrial: Boolean?
  ): Completable {
    return completableFromAction {
      // Every call inserts a new row, and nothing here merges repeated or overlapping ranges.
      dao.insert(PlayMileage(
        eid, pid, trackStartMillis, trackEndMillis, isTrial
      ))
    }
  }

  fun listMileages(): Single<List<PlayMileage>> {
    return singleFromCallable {
      // All stored rows are returned in whatever order dao.getAll gives.
      dao.getAll()
    }
  }

  fun clearMileages(): Completable {
    return completableFromAction {
      dao.clear()
    }
  }
}
