/*
 * Combines the common speed and the per-podcast speeds by zipping two Singles on read, and on save
 * writes the common speed before the podcast speeds.
 */
package io.belvinor.android.podcast.database.playspeed

import io.reactivex.Completable
import io.reactivex.Single

object PlaySpeedRepository {
    fun saveSpeeds(commonSpeed: Float?, podSpeeds: Map<String, Float>): Completable {
        // A failure saving the common speed is dropped by onErrorComplete so the pod speeds are
        // still written; a null common speed skips straight to them.
        return (commonSpeed?.let { SpecialPlaySpeedDBApi.saveCommonSpeed(it).onErrorComplete() } ?: Completable.complete())
            .andThen(PodPlaySpeedDbApi.savePodSpeedsCompletable(podSpeeds))
    }

    fun observePlaySpeed(pid: String?): Single<PlaySpeedData> {
        // With no pid, -1 stands for no pod speed, so PlaySpeedData falls back to the common
        // speed.
        val first = pid?.let { PodPlaySpeedDbApi.observePodSpeed(it) } ?: Single.just(-1f)

        return first.zipWith(
            SpecialPlaySpeedDBApi.getCommonSpeed()
        ) { podSpeed, commonSpeed ->
            PlaySpeedData(podSpeed, commonSpeed)
        }
    }

    fun observeSpeedMap(): Single<Pair<Float, Map<String, Float>>> {
        return SpecialPlaySpeedDBApi.getCommonSpeed()
            .zipWith(
                PodPlaySpeedDbApi.observeAllPodSpeeds()
            ) { speed: Float, podSpeedMap: Map<String, Float> ->
                speed to podSpeedMap
            }
    }

    // The name PlaySpeedDBApi callers use.
    fun allSpeed() = observeSpeedMap()
}

typealias PlaySpeedDBApi = PlaySpeedRepository
