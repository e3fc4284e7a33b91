/*
 * Reports how long the user spent recording. The time elapsed since a start timestamp is sent as a
 * recording_time event, tagged with the podcast's track id from TrackIdRepository. On the final
 * report that track id is then removed.
 */
package io.belvinor.android.podcast.app.pilot.recording

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.addEventById
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.database.data.track.TrackIdRepository
import io.belvinor.android.podcast.utils.time.toSeconds

object RecordingTracker {

    private fun sendRecordingEvent(
        pageNames: Pair<PageName, PageName>,
        duration: Long,
        eid: String?,
        isPublish: Boolean,
        id: String
    ) {
        trackEvent {
            addPageNames(pageNames)
            setEventDuration(duration.toDouble())
            // The track id is stored in the content add info with type TRACK_RECORDING.
            updateContentAddInfo {
                type = "TRACK_RECORDING"
                this.id = id
            }
            eid?.let { addContentInfo(ContentType.PILOT_EPISODE, it) }
            updateContentInfo { content = if (isPublish) "publish" else "pilot" }
            addEventById("recording_time")
        }
    }

    fun trackRecordingTime(
        pid: String?,
        startTimeMills: Long,
        pageNames: Pair<PageName, PageName>,
        eid: String?,
        isPublish: Boolean,
        isFinal: Boolean
    ) {
        // A negative start timestamp skips reporting, and a null pid skips both the event and the
        // removal.
        startTimeMills.takeIf { it >= 0 }?.let { startMills ->
            val duration = (System.currentTimeMillis() - startMills).toSeconds()
            pid?.let {
                TrackIdRepository.getOrCreateTrackId(pid)
                    .doOnSuccess {
                        sendRecordingEvent(pageNames, duration, eid, isPublish, it)
                    }.subscribe()

                // The removal is subscribed right after the lookup and does not wait for the event
                // to be sent.
                if (isFinal) {
                    TrackIdRepository.removeTrackId(pid).subscribe()
                }
            }
        }
    }
}
