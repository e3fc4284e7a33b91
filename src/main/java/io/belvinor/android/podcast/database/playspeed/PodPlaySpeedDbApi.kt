/*
 * Reads and writes per-podcast playback speeds keyed by pid, each call wrapping podcastSpeedDao
 * operations in an RxJava Single or Completable.
 */
package io.belvinor.android.podcast.database.playspeed

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.database.data.rx.completableFromAction
import io.belvinor.android.podcast.database.data.rx.singleFromCallable
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.player.PodcastSpeed

object PodPlaySpeedDbApi {
    private val playerDao get() = AppDatabases.player.podcastSpeedDao()

    fun observePodSpeed(pid: String): Single<Float> {
        return singleFromCallable {
            val podcastSpeed = playerDao.findByPid(pid)
            // No stored row gives -1, the non-positive value PlaySpeedData reads as no pod speed.
            podcastSpeed?.speed ?: -1f
        }
    }

    fun savePodSpeed(pid: String, speed: Float): Completable {
        return completableFromAction {
            playerDao.insert(PodcastSpeed(pid, speed))
        }
    }

    fun removePodSpeed(pid: String): Completable = completableFromAction {
        playerDao.deleteByPid(pid)
    }

    fun observeAllPodSpeeds(): Single<Map<String, Float>> {
        return singleFromCallable {
            // If two rows share a pid, the later one in the list wins the map entry.
            playerDao.getAll().associateBy({ it.pid }, { it.speed })
        }
    }

    fun savePodSpeedsCompletable(podSpeeds: Map<String, Float>): Completable = completableFromAction {
        // Inserts one row per map entry; an empty map writes nothing.
        podSpeeds.forEach { (pid, speed) ->
            playerDao.insert(PodcastSpeed(pid, speed))
        }
    }
}
