package io.belvinor.android.podcast.database.playspeed

import h.b.a
import h.b.s

object PlaySpeedRepository {
    fun saveSpeeds(commonSpeed: Float?, podSpeeds: Map<String, Float>): a {
        // When commonSpeed is null the stored common speed is left untouched; the pod speeds are
        // still saved.
        return (commonSpeed?.let { SpecialPlaySpeedDBApi.saveCommonSpeed(it).t() } ?: a.f())
            .d(PodPlaySpeedDbApi.savePodSpeedsCompletable(podSpeeds))
    }

    fun observePlaySpeed(pid: String?): s<PlaySpeedData> {
        // Without a pid, -1 is used as the pod speed. PlaySpeedData reads any non-positive value
        // as unset and uses the common speed instead.
        val first = pid?.let { PodPlaySpeedDbApi.observePodSpeed(it) } ?: s.v(-1f)

        return first.K(
            SpecialPlaySpeedDBApi.getCommonSpeed()
        ) { podSpeed, commonSpeed ->
            PlaySpeedData(podSpeed, commonSpeed)
        }
    }

    fun observeSpeedMap(): s<Pair<Float, Map<String, Float>>> {
        return SpecialPlaySpeedDBApi.getCommonSpeed()
            .K(
                PodPlaySpeedDbApi.observeAllPodSpeeds()
            ) { speed: Float, podSpeedMap: Map<String, Float> ->
                speed to podSpeedMap
            }
    }
}
