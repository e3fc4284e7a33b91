/*
 * Collects what a play-tracking event needs: the episode, flags set by the caller, page info and
 * extra event fields. configPageInfo and track each merge a newly built Event into event, so
 * fields build up over successive calls. validate then checks that each required value was set and
 * throws IllegalArgumentException naming the first missing one.
 */
package io.belvinor.android.podcast.app.tracking.play.params

import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addCurrentPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.mergeWith as mergeEvent
import io.belvinor.android.podcast.app.singleton.event.buildEvent as trackOnlyEvent
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPlaybackSource
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import network.service.ServiceLocator
import java.util.UUID

class PlayTrackParams {
    /**
     * Must be set before episodeId or isPlayed is read, since reading an unset lateinit throws.
     */
    lateinit var epiWrapper: EpisodeWrapper
    var playOrPause: Boolean? = null
    var isPlayBar: Boolean? = null
    var startType: String? = null

    var event: Event? = null
        private set

    val sessionId: String = UUID.randomUUID().toString()
    val episodeId: String
        get() = epiWrapper.getEid().orEmpty()
    /**
     * True only when the downloader reports progress of exactly 1.0 for the episode's playback
     * source; no source gives false.
     */
    val isPlayed: Boolean
        get() = epiWrapper.getPlaybackSource()?.let { source ->
            ServiceLocator.downloader.getProgress(source) == 1.0f
        } ?: false

    private fun configEvent(block: EventEditor.() -> Unit) {
        // Builds an Event from the block and merges it into the earlier one, which is null on the
        // first call.
        event = event.mergeEvent(trackOnlyEvent { block() })
    }

    private var pageInfoConfigured = false

    fun validate() {
        require(::epiWrapper.isInitialized) { "epiWrapper missed!" }
        require(pageInfoConfigured) { "configPageInfo() missed!" }
        require(playOrPause != null) { "playOrPause missed!" }
        require(isPlayBar != null) { "isPlayBar missed!" }
        require(startType != null) { "startType missed!" }
    }

    fun configPageInfo(pageInfoGetter: PageTrackable) {
        configEvent {
            addPageNamesFromGetter(pageInfoGetter)
            addCurrentPageInfo(pageInfoGetter)
        }

        // Set after the merge, so validate fails if configPageInfo was never called.
        pageInfoConfigured = true
    }

    fun track(trackBlock: EventEditor.() -> Unit) {
        configEvent(trackBlock)
    }

    companion object
}
