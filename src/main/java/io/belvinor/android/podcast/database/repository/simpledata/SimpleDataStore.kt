/*
 * Stores integers by string key in the simpleData database: writes return a Completable and reads
 * return a Single, both run only when subscribed.
 */
package io.belvinor.android.podcast.database.repository.simpledata

import io.reactivex.Single
import io.belvinor.android.podcast.database.data.rx.completableFromAction
import io.belvinor.android.podcast.database.data.rx.singleFromCallable
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.simpledata.SimpleDataDao
import io.belvinor.android.podcast.database.persistence.simpledata.SimpleDataEntry

object SimpleDataStore {
  private val dao: SimpleDataDao
    get() = AppDatabases.simpleData.simpleDataDao()

  fun putInt(key: String, value: Int) = completableFromAction {
    dao.put(SimpleDataEntry(key, value))
  }

  fun observeInt(key: String): Single<Int> = singleFromCallable {
    // A missing key reads as -1, so callers cannot tell a stored -1 from a key that was never set.
    dao.get(key)?.value ?: -1
  }
}
