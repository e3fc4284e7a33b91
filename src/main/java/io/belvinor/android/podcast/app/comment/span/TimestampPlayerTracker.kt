/*
 * Follows the episode player's position and keeps a sliding window of timestamped comments around
 * it, telling listeners which comment is nearest the current second. start() adds progress and
 * episode listeners on PlayerManager, and stop() calls the disposers they returned. Between those
 * calls, each progress tick runs updateTimeline. That either requests a fresh range, extends the
 * loaded range ahead of playback, or trims comments left behind. Loads go through CommentApi and
 * update comments and loadedRange on the main thread. A change of episode id clears the cache and
 * cancels any pending request.
 */
package io.belvinor.android.podcast.app.comment.span

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.remote.api.CommentApi
import io.belvinor.android.podcast.remote.model.TimestampComment
import io.belvinor.android.podcast.utils.time.toSeconds
import io.belvinor.android.podcast.utils.list.replaceAll
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

class TimestampPlayerTracker {

    companion object Companion

    /**
     * Holds the comments loaded so far. Duplicate timestamps are removed within each batch only,
     * and loadedRange records the span in seconds that these comments cover.
     */
    private val comments = mutableListOf<ValidTimestamp>()

    private val listeners = mutableSetOf<(ValidTimestamp?) -> Unit>()
    private var lastTimestamp: ValidTimestamp? = null

    private var active = false

    /**
     * Disposers returned by the player when listeners are added; each one runs once and is then
     * cleared.
     */
    private var disposeProgress: (() -> Unit)? = null
    private var disposeEpisode: (() -> Unit)? = null
    private var loadedRange: Pair<Long, Long>? = null
    private var eid: String? = null

    /** The episode whose play position is followed. */
    val playingEid: String?
        get() = eid
    /**
     * End of the range currently being requested, or null when idle; used to suppress overlapping
     * loads.
     */
    private var loadingEnd: Long? = null

    private var requestDisposable: Disposable? = null

    private fun cancelLoad() {
        requestDisposable?.let {
            it.dispose()
            requestDisposable = null
        }
        loadingEnd = null
    }

    /**
     * All values are in seconds. With loadedRange 0..120 and pos 100, the window 85..115 fits, and
     * because 120 − 30 < 100, a load of 120..180 is appended; at pos 40 nothing loads. If the
     * window falls outside the range, for example after a seek to 500, the range is discarded and
     * 485..605 is requested. The callback then re-reads the player position and runs this again.
     */
    private fun updateTimeline(pos: Long, duration: Long) {
        if (!active) return

        // keep the loaded range only while the window around the position fits inside it
        loadedRange?.let {
            val (start, end) = it
            if ((pos - 15).coerceAtLeast(0) >= start && (pos + 15).coerceAtMost(duration) <= end) {
                it
            } else null
        }?.let {
            val (start, end) = it
            if (isLoadNeeded(pos) && end - 30 < pos) {
                loadComments(false, end, (end + 60).coerceAtMost(duration))
            }

            // Items more than 15 s behind are dropped only once pos is more than 90 s past the
            // range start; the start then moves forward by 60. For example, with start 0 and pos
            // 100, items before 85 are removed and the range becomes 60..end.
            val needTrim = pos - 90 > start

            var minDuration = Long.MAX_VALUE
            var validTimestamp: ValidTimestamp? = null

            val trimItems = mutableListOf<ValidTimestamp>()

            val left = pos - 15
            val right = pos + 15
            // Picks the comment closest to pos inside the ±15 s window; on equal distance, the
            // earlier one in the list wins.
            comments.forEach {
                if (needTrim && it.timestamp < left) {
                    trimItems += it
                }

                if (it.timestamp !in left..right) return@forEach

                val distance = abs(pos.minus(it.timestamp))
                if (distance < minDuration) {
                    minDuration = distance
                    validTimestamp = it
                }
            }

            if (needTrim) {
                comments.removeAll(trimItems)
                loadedRange = Pair(start + 60, end)
            }
            // Listeners hear only changes, including a change to null when no comment is in range;
            // data-class equality compares id and timestamp.
            if (validTimestamp != lastTimestamp) {
                notifyTimestamp(validTimestamp)
            }
        } ?: run {
            if (isLoadNeeded(pos)) {
                val start = (pos - 15).coerceAtLeast(0)
                val end = (start + 120).coerceAtMost(duration)
                loadComments(true, start, end) {
                    val player = PlayerManager.episodePlayer
                    val control = player.control()
                    val progress = control.position
                    updateTimeline(progress.curPosMillis.toSeconds(), progress.duration().toSeconds())
                }
            }
        }
    }

    /**
     * Any request in flight is cancelled first, so only the latest range is applied. A refresh
     * replaces the list and the range; otherwise results are appended and the range end is
     * extended while the old start is kept. Nothing is requested while the episode id is null.
     */
    private fun loadComments(
        refresh: Boolean,
        start: Long,
        end: Long,
        callback: () -> Unit = {}
    ) {
        cancelLoad()
        val eid = eid
        if (eid != null) {
            requestDisposable = CommentApi.listTimestampComments(
                eid, start, end
            ).observeOn(Schedulers.io())
                .map {
                    it.toValidTimestamps()
                }.observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    if (refresh) {
                        comments.replaceAll(it)
                        loadedRange = start to end
                    } else {
                        comments += it
                        val realStart = loadedRange?.first ?: start
                        loadedRange = realStart to end
                    }
                    callback()
                }.doFinally {
                    loadingEnd = null
                }.subscribe()
            loadingEnd = end
        }
    }

    /**
     * Drops comments missing an id or timestamp and keeps only the first comment for each
     * timestamp in the batch.
     */
    private fun List<TimestampComment>.toValidTimestamps(): List<ValidTimestamp> {
        val timeSet = mutableSetOf<Long>()
        return mapNotNull { comment ->
            val timestamp = comment.timestamp
            val id = comment.id
            if (timestamp == null || id == null || timeSet.contains(timestamp)) {
                null
            } else {
                timeSet.add(timestamp)
                ValidTimestamp(id, timestamp)
            }
        }
    }

    /**
     * A load is needed unless a pending request ends more than 30 s past pos. With loadingEnd 180,
     * pos 140 skips loading and pos 150 allows it.
     */
    private fun isLoadNeeded(pos: Long): Boolean = loadingEnd?.let { it - 30 > pos } != true

    /**
     * Only a real change of episode clears the cached comments and range.
     */
    private fun setEid(eid: String?) {
        if (this.eid != eid) {
            this.eid = eid
            reset()
        }
    }

    private fun reset() {
        loadedRange = null
        comments.clear()

        cancelLoad()
    }

    private fun runPendingCallbacks() {
        disposeProgress?.let {
            it()
            disposeProgress = null
        }
        disposeEpisode?.let {
            it()
            disposeEpisode = null
        }
    }

    /**
     * Earlier listeners are disposed before new ones are added, so calling start twice does not
     * register duplicates. The final updateTimeline call handles the current position without
     * waiting for the first progress tick.
     */
    fun start() {
        active = true
        runPendingCallbacks()

        val player = PlayerManager.episodePlayer
        val control = player.control()
        disposeProgress = control.addProgressListener { pos, duration ->
            updateTimeline(pos, duration)
        }
        disposeEpisode = player.addEpisodeListener {
            setEid(it?.let { epi -> epi.getEid() })
        }

        setEid(player.currentEid)

        val progress = control.position
        updateTimeline(progress.curPosMillis.toSeconds(), progress.duration().toSeconds())
    }

    /**
     * Detaches both player listeners; updateTimeline also ignores ticks once active is false.
     */
    fun stop() {
        runPendingCallbacks()

        active = false
    }

    /**
     * A new listener receives the last known value immediately.
     */
    fun addListener(listener: (ValidTimestamp?) -> Unit) {
        listener(lastTimestamp)
        listeners.add(listener)
    }

    fun getEid(): String? = eid

    data class ValidTimestamp(
        val id: String,
        val timestamp: Long
    )

    /**
     * Iterates over a copy, so a listener may add listeners during notification.
     */
    private fun notifyTimestamp(timestamp: ValidTimestamp?) {
        lastTimestamp = timestamp
        listeners.toList().forEach { it(timestamp) }
    }
}
