package io.belvinor.android.podcast.database.playspeed

import h.b.a
import h.b.s
import io.belvinor.android.podcast.database.api.util.completableFromAction
import io.belvinor.android.podcast.database.api.util.singleFromCallable
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.player.PodcastSpeed

object PodPlaySpeedDbApi {
    private val playerDao get() = AppDatabases.player.podcastSpeedDao

    fun observePodSpeed(pid: String): s<Float> {
        return singleFromCallable {
            val podcastSpeed = playerDao.findByPid(pid)
            // -1 marks a podcast with no stored speed. It must stay non-positive so PlaySpeedData
            // treats it as unset.
            podcastSpeed?.speed ?: -1f
        }
    }

    fun savePodSpeed(pid: String, speed: Float): a {
        return completableFromAction {
            playerDao.insert(PodcastSpeed(pid, speed))
        }
    }

    fun removePodSpeed(pid: String): a = completableFromAction {
        playerDao.deleteByPid(pid)
    }

    fun observeAllPodSpeeds(): s<Map<String, Float>> {
        return singleFromCallable {
            // If two rows share a pid, the later one in the list wins.
            playerDao.getAll().associateBy({ it.pid }, { it.speed })
        }
    }

    fun savePodSpeedsCompletable(podSpeeds: Map<String, Float>): a = completableFromAction {
        // Each entry is inserted separately, and an empty map writes nothing.
        podSpeeds.forEach { (pid, speed) ->
            playerDao.insert(PodcastSpeed(pid, speed))
        }
    }
}
