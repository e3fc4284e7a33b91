/*
 * Listens to an ExoPlayer and reports playback analytics events through PlaybackServiceConnector.
 * It reports a click when play is requested, and later a start, a failure or a break that carries
 * the time since that click. clickTime links these events: markPlayClick sets it and emits
 * dev_play_click, and finishPlay reports the elapsed time and resets it to zero. beforePrepare
 * must run before each prepare so that events carry the new content id and URL. Seeks record
 * positionChangeTime, which decides whether a drop from ready to buffering counts as a new click
 * or as a play_loading event.
 */
package io.belvinor.android.podcast.player.exoplayer

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.contentInfo
import com.ralrero.podcast.proto.event
import com.ralrero.podcast.proto.eventInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import io.belvinor.android.log.logV
import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.player.contract.PlayParam
import io.belvinor.android.podcast.player.service.PlaybackServiceConnector

class PlayerMonitor(private val player: ExoPlayer) {

    private var contentId: String? = null
    private var contentUrl: String? = null
    /**
     * Zero means no click is pending; otherwise this holds the wall-clock millis of the last play
     * request.
     */
    private var clickTime: Long = 0
    private var positionChangeTime: Long = 0

    /**
     * Holds the last state seen, so that onStateChanged can detect transitions by comparing it
     * with the incoming state.
     */
    private var playerState: Int = Player.STATE_IDLE

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                onStateChanged(state)
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                this@PlayerMonitor.onPlayWhenReadyChanged(playWhenReady, reason)
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                logV("onPositionDiscontinuity:$reason", TAG)
                // Only seeks stamp the time. Automatic transitions and other discontinuities leave
                // it unchanged.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    positionChangeTime = System.currentTimeMillis()
                }
            }
        })
    }

    fun beforePrepare(contentId: String?, newUrl: String, newPlayParam: PlayParam) {
        logV(
            "onBeforePrepare:${newUrl == contentUrl},${player.playbackState},${player.playWhenReady},${newPlayParam.playWhenReady}",
            TAG
        )
        if (newPlayParam.playWhenReady) {
            markPlayClick(System.currentTimeMillis())
        }
        contentUrl = newUrl
        this.contentId = contentId
    }

    fun onPlayerError(error: PlaybackException, messageToUpload: String) {
        Looker.logException(error)
        finishPlay("dev_play_fail", messageToUpload)
    }

    private fun onStateChanged(state: Int) {
        logV("state change:$state", TAG)
        // Start is reported only on the step from a lower state to ready, when player.playWhenReady holds
        // and a click is pending.
        if (playerState < Player.STATE_READY) {
            if (state == Player.STATE_READY
                && player.playWhenReady
                && clickTime != 0L
            ) {
                reportPlayStart()
            }
        }

        // ready -> buffering
        if (playerState == Player.STATE_READY && state == Player.STATE_BUFFERING && player.playWhenReady) {
            // A rebuffer within 20 ms of a seek is counted as a new click. For example, a seek at
            // t and buffering at t+5 gives 5 < 20. While positionChangeTime is 0, the difference
            // is huge, so play_loading is sent.
            if (System.currentTimeMillis() - positionChangeTime < BUFFER_STATE_THRESHOLD) {
                markPlayClick(System.currentTimeMillis())
            } else {
                // This event carries no duration or content, unlike the ones built in reportEvent.
                PlaybackServiceConnector.handleEvent(event {
                    contentInfo = contentInfo {
                        type = ContentType.EPISODE
                        id = contentId.orEmpty()
                        url = contentUrl.orEmpty()
                    }
                    eventInfo = eventInfo {
                        event = "play_loading"
                    }
                })
            }
        }
        // Updated only after the checks above, so those checks compare against the previous state.
        playerState = state
    }

    private fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        logV("PlayWhenReady change:$playWhenReady,$reason", TAG)
        // A user resume while already ready records a click and reports the start at once, so its
        // loadCost is close to zero.
        if (player.playbackState == Player.STATE_READY
            && playWhenReady
            && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST
        ) {
            markPlayClick(System.currentTimeMillis())
            reportPlayStart()
        }
        // A user pause while still buffering ends the pending load as a break.
        if (player.playbackState == Player.STATE_BUFFERING
            && !playWhenReady
            && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST
        ) {
            finishPlay("dev_play_break")
        }
    }

    private fun markPlayClick(time: Long) {
        clickTime = time
        // finishPlay passes 0 here, which clears the pending click without emitting an event.
        if (clickTime != 0L) {
            reportEvent("dev_play_click")
        }
    }

    @Suppress("SameParameterValue")
    private fun reportEvent(event: String, loadCost: Long = 0, content: String? = null) {
        logV("event: $event,loadCost: $loadCost,content: $content", TAG)
        PlaybackServiceConnector.handleEvent(event {
            eventInfo = eventInfo {
                this.event = event
            }
            contentInfo = contentInfo {
                type = ContentType.EPISODE
                id = contentId.orEmpty()
                this.content = content.orEmpty()
                url = contentUrl.orEmpty()
            }
            eventDuration = loadCost.toDouble()
        })
    }

    private fun finishPlay(event: String, message: String? = null) {
        // With a click at 1000 and ready at 1350, loadCost is 350. With no pending click, it is 0.
        val loadCost = if (clickTime != 0L) System.currentTimeMillis() - clickTime else 0L
        reportEvent(event, loadCost, message)
        markPlayClick(0)
        // Clearing this stops a later rebuffer from being treated as coming just after a seek.
        positionChangeTime = 0
    }

    private fun reportPlayStart() {
        finishPlay("dev_play")
    }

    companion object {
        private const val TAG = "PlayerMonitor"
        /**
         * In milliseconds, compared against the time since the last seek.
         */
        private const val BUFFER_STATE_THRESHOLD = 20L
    }

}
