/*
 * Converts between player-core positions and trial-clip positions by reading the current episode
 * from PlayerManager on each call. Every method passes its input through unchanged when there is
 * no current episode, the episode is not accessible, or it has no trial data, except that
 * wrapPosition drops events whose media id differs from the current episode.
 */
package io.belvinor.android.podcast.app.player.control

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.getTrialInfo
import io.belvinor.android.podcast.model.isAccessible
import io.belvinor.android.podcast.model.toTrialSegment
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.player.contract.PlayerPosition
import io.belvinor.android.podcast.utils.time.toMillis

/** Maps player-core positions (full media) into Podcast trial-clip coordinates and back. */
object PositionMapper {

    /**
     * Shifts the current and buffered positions by the trial start and reports the trial total as
     * duration; with a 30 s start and a core position of 5000 ms, the result is 35000 ms.
     */
    fun mapCoreToTrial(position: PlayerPosition): PlayerPosition {
        val ep = PlayerManager.episodePlayer.currentEpisode() ?: return position
        if (!ep.isAccessible) return position
        val trial = ep.getTrialInfo() ?: return position
        val start = trial.startSec.toMillis()
        return PlayerPosition(
            start + position.curPosMillis,
            position.bufferPosMillis + start,
            trial.totalSec.toMillis(),
            position.mediaId,
        )
    }

    /**
     * Trial values here are used as given, without toMillis. With start 10, end 60, total 50 and
     * position 55: curPos = min(65, 60) = 60, and the listener receives (50, 50).
     */
    fun wrapPosition(progressListener: (Long, Long) -> Unit): (Long, Long) -> Unit {
        return wrapped@{ position, duration ->
            val controller = PlayerManager.episodePlayer.controller()
            val ep = PlayerManager.episodePlayer.currentEpisode()
            val pos = controller.position
            // Progress of a media other than the current episode is ignored.
            if (ep?.eid != pos.mediaId) return@wrapped
            // Records whether the trial branch already notified the listener; if it did not, the
            // raw position and duration are forwarded.
            var called = false
            PlayerManager.episodePlayer.currentEpisode()?.takeIf { it.isAccessible }?.let {
                it.raw.trial?.toTrialSegment()?.let { trial ->
                    val start = trial.startSec
                    val end = trial.endSec
                    val totalDuration = trial.totalSec.toLong()
                    val curPos = (start + position).coerceAtMost(end.toLong())
                    progressListener(curPos.coerceAtMost(totalDuration), totalDuration)
                    called = true
                }
            }
            if (called.not()) {
                progressListener(position, duration)
            }
        }
    }

    /**
     * Subtracts the trial start and clamps the result to [0, end - start]; with start 30000, end
     * 90000 and position 100000, 70000 is clamped to 60000. A non-positive span sends every
     * position to 0.
     */
    fun mapTrialToCore(wrapper: EpisodeWrapper?, position: Long): Long {
        if (wrapper == null || !wrapper.isAccessible) return position
        val trial = wrapper.getTrialInfo() ?: return position
        val start = trial.startSec.toMillis()
        val end = trial.endSec.toMillis()
        return (position - start).coerceIn(0L, (end - start).coerceAtLeast(0L))
    }

    /**
     * Example: start 0, end 60000, current 50000 and offset 20000 give a target of 70000, which is
     * past the end, so the offset becomes 10000.
     */
    fun clampSeek(position: Long): Long {
        val listener = PlayerManager.episodePlayer
        val ep = listener.currentEpisode() ?: return position
        if (!ep.isAccessible) return position
        val trial = ep.getTrialInfo() ?: return position
        val start = trial.startSec.toMillis()
        val end = trial.endSec.toMillis()
        val curPos = listener.controller().position.curPosMillis
        val newPos = curPos + position
        return when {
            newPos > end -> end - curPos
            newPos < start -> start - curPos
            else -> position
        }
    }

}
