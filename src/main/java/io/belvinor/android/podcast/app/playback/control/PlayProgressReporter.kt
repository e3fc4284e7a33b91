/*
 * Reports playback progress as "play_progress" tracking events for the current episode. The player
 * supplies positions through savePosition. The owner sets the episode with updatePlayData and the
 * play state with setPlaying. Each of these calls trackProgress, and so does a 60-second heartbeat
 * that repeats on the handler while playing. Each event covers the span from the previous report
 * to now, so consecutive events tile the listening time.
 */
package io.belvinor.android.podcast.app.playback.control

import android.os.Handler
import io.belvinor.android.podcast.app.playback.state.PlayParam
import io.belvinor.android.podcast.app.singleton.event.addEventById
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.tracking.play.params.applyPlayTrackParams
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastPid
import io.belvinor.android.podcast.player.contract.PlayerPosition
import io.belvinor.android.podcast.utils.time.toSeconds

class PlayProgressReporter {

  companion object {

    /**
     * One minute, which is how often the heartbeat reports progress while playing.
     */
    private const val BEAT_INTERVAL_MILLIS = 60 * 1000L
  }

  /**
   * Equality and hashing use only epiPlayParam and isRadio, and eid and contentId are derived from
   * epiPlayParam on every read.
   */
  class PlayData(
    val epiPlayParam: PlayParam?,
    val isRadio: Boolean
  ) {

    val eid: String?
      get() = epiPlayParam?.episodeWrapper?.getEid()

    val contentId: String?
      get() = epiPlayParam?.episodeWrapper?.getPodcastPid()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PlayData) return false

      if (epiPlayParam != other.epiPlayParam) return false
      if (isRadio != other.isRadio) return false

      return true
    }

    override fun hashCode(): Int {
      var result = epiPlayParam?.hashCode() ?: 0
      result = 31 * result + if (isRadio) 1 else 0
      return result
    }

    override fun toString(): String =
      "PlayData(epiPlayParam=$epiPlayParam, isRadio=$isRadio)"
  }

  private val handler = Handler()
  private val heartbeat: Runnable = HeartbeatRunnable()
  /**
   * Last saved position per episode id, pruned by updatePlayData to the current and previous
   * episode. A null key can occur because eid may be null.
   */
  private val positions = LinkedHashMap<String?, PlayerPosition>()

  /**
   * End of the last reported span in epoch millis, which trackProgress uses as the start of the
   * next span.
   */
  private var startTimestamp: Long? = null

  private var playing = false
  private var playData: PlayData? = null

  private inner class HeartbeatRunnable : Runnable {

    override fun run() {
      trackProgress(false)
      // It reschedules itself, so it keeps firing every minute until setPlaying(false) removes it.
      handler.postDelayed(this, BEAT_INTERVAL_MILLIS)
    }
  }

  fun setPlaying(isPlaying: Boolean) {
    if (playing != isPlaying) {
      playing = isPlaying
      // On start this opens a span at now. On stop it closes the span from the last report, and it
      // runs before playData is cleared below, so the final stretch is still reported.
      trackProgress(isPlaying)

      // Removing first keeps at most one heartbeat pending when playing toggles quickly.
      handler.removeCallbacks(heartbeat)
      if (playing) {
        handler.postDelayed(heartbeat, BEAT_INTERVAL_MILLIS)
      } else {
        playData = null
      }
    }
  }

  fun updatePlayData(playData: PlayData) {
    val eid = playData.eid
    val oldEid = this.playData?.eid
    // Only a change of eid does anything, so a new PlayData with the same eid is dropped.
    // Map.minus builds a new map, so removing from positions while iterating its keys is fine.
    if (oldEid != eid) {
      // keep only the positions of the new and the previous episode
      positions
        .minus(eid)
        .minus(oldEid)
        .keys
        .forEach(positions::remove)

      // Closes the old episode's span while playData still points at it.
      trackProgress(false)

      this.playData = playData
      if (playing) {
        // If already playing, opens the new episode's span starting at now.
        trackProgress(true)
      }
    }
  }

  fun savePosition(eid: String, position: PlayerPosition) {
    positions[eid] = position
  }

  private fun trackProgress(start: Boolean) {
    val playData = playData ?: return
    // Nothing is sent until a position has been saved for the current eid.
    val playerPosition = positions[playData.eid] ?: return
    trackEvent {
      playData.epiPlayParam?.trackParams?.let {
        applyPlayTrackParams(it)
      }

      updatePlayInfo {
        episodeDuration = playerPosition.duration().toSeconds().toInt()
        playingTimestamp = playerPosition.curPosMillis.toSeconds().toInt()
        val curTimestamp = System.currentTimeMillis()
        // Example: after a start at T, the heartbeat at T+60000 reports start T and end T+60000,
        // and the next one starts at T+60000. With no earlier report, startTimestamp is null and
        // the span starts at now.
        startPlayingTimestamp = if (start) {
          null
        } else {
          startTimestamp
        } ?: curTimestamp
        endPlayingTimestamp = curTimestamp

        startTimestamp = curTimestamp
        if (playData.isRadio) {
          actionType = "radio"
        }
      }

      updateContentAddInfo {
        type = "PODCAST"
        id = playData.contentId ?: ""
      }

      addReadTrackInfo(playData.epiPlayParam?.episodeWrapper?.raw?.readTrackInfo)

      addEventById("play_progress")
    }
  }
}
