/*
 * Keeps media URLs under a key with an expiry time and hands a URL back only while it is
 * unexpired. Each method wraps one PlayMediaDao call in an RxJava Completable or Single, and the
 * DAO is looked up from AppDatabases on every access rather than held.
 */
package io.belvinor.android.podcast.database.playmedia

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.database.data.rx.completableFromAction
import io.belvinor.android.podcast.database.data.rx.singleFromCallable
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.playmedia.PlayMedia2
import io.belvinor.android.podcast.database.persistence.playmedia.PlayMediaDao
import java.util.Date

object PlayMediaCache {
    private val playMediaDao: PlayMediaDao get() = AppDatabases.playMedia.playMediaDao()

    fun saveMedia(key: String, url: String, timeoutSecond: Long): Completable {
        return completableFromAction {
            // Expiry is now plus the timeout in milliseconds: a timeout of 60 expires one minute
            // after saving, and a timeout of 0 or less gives an entry that is already stale when
            // read.
            val date = Date(System.currentTimeMillis() + timeoutSecond * 1000)
            val playMedia2 = PlayMedia2(key, url, date)
            playMediaDao.insert(playMedia2)
        }
    }

    fun clearMedia(): Completable = completableFromAction {
        playMediaDao.clear()
    }

    fun getMediaUrl(key: String): Single<String> {
        return singleFromCallable {
            val playMedia2 = playMediaDao.findByKey(key)

            // A missing row or null date becomes 0, which is never later than now, so it counts as
            // expired; the test is strictly later, so an entry is stale from its expiry
            // millisecond on.
            val unexpiredMedia = if (playMedia2?.date?.time ?: 0 > System.currentTimeMillis()) {
                playMedia2
            } else {
                null
            }

            // Stale entries are not deleted here; a missing or stale entry throws
            // IllegalStateException instead of giving a URL.
            unexpiredMedia?.url ?: throw IllegalStateException("can't find url for key $key")
        }
    }

    fun removeMedia(key: String): Completable = completableFromAction {
        playMediaDao.remove(key)
    }
}
