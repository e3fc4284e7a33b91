/*
 * Builds share-tracking events for one piece of content and reports shares to the server. A with*
 * call picks the content and stores an editor block. A later trackEvent or shareEventBytes replays
 * that block, then adds the fixed page names and the current playing info. Each with* call
 * replaces the previous block. Without a with* call, the event lacks the content's details.
 */
package io.belvinor.android.podcast.app.singleton.event

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.episodetrack.addEpisodeWrapperInfo
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.model.EpiColl
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.sso.share.ShareEventTracker
import io.belvinor.android.podcast.app.singleton.event.buildTrackBytes as trackByteArray
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track

class ContentTracker(
    private val pageNames: Pair<PageName, PageName>
) : ShareEventTracker {

    // Decides whether a share click is tracked as "corner_share_click" or "share_click"
    var isCornerEnabled: Boolean = true

    /**
     * Null until a with* call; each later with* call overwrites it.
     */
    private var trackBlock: (EventEditor.() -> Unit)? = null

    fun withEpisodeCollection(epiColl: EpiColl): ContentTracker {
        trackBlock = {
            addContentInfo(this, ContentType.EPISODE_COLLECTION, epiColl.id)
            addPageInfo(this, ContentType.EPISODE_COLLECTION, epiColl.id)
        }

        isCornerEnabled = true
        return this
    }

    fun withEpisode(
        epiWrapper: EpisodeWrapper,
        pageInfoGetter: PageTrackable,
        block: ((EventEditor) -> Unit)? = null
    ): ContentTracker {
        // Steps run in order on the same editor, so the caller's block sees the merged wrapper
        // event and addEpisodeWrapperInfo runs last.
        trackBlock = {
            epiWrapper.trackEvent?.let { mergeEvent(it) }
            addCurrentPageInfo(this, pageInfoGetter)
            addContentInfo(this, ContentType.EPISODE, epiWrapper.eid)
            addReadTrackInfo(this, epiWrapper.raw.readTrackInfo)
            block?.invoke(this)
            addEpisodeWrapperInfo(epiWrapper)
        }
        return this
    }

    fun withPick(pickWrapper: PickWrapper): ContentTracker {
        trackBlock = {
            addContentInfo(this, ContentType.PICK, pickWrapper.id)
            addReadTrackInfo(this, pickWrapper.readTrackInfo)
        }

        // Picks are tracked as a plain share_click.
        isCornerEnabled = false
        return this
    }

    fun withPodCollection(podColl: PodCollection): ContentTracker {
        trackBlock = {
            addContentInfo(this, ContentType.PODCAST_COLLECTION, podColl.id)
            addPageInfo(this, ContentType.PODCAST_COLLECTION, podColl.id)
        }

        isCornerEnabled = true
        return this
    }

    /**
     * Like withEpisode, this leaves isCornerEnabled as an earlier call set it.
     */
    fun withPodcast(podcast: Podcast, pageInfoGetter: PageTrackable): ContentTracker {
        trackBlock = {
            addContentInfo(this, ContentType.PODCAST, podcast.pid)
            addReadTrackInfo(this, podcast.readTrackInfo)
            addCurrentPageInfo(this, pageInfoGetter)
        }

        return this
    }

    override fun trackEvent(method: String) {
        // Replays the stored block, then writes method as the content and adds the page names, the
        // current playing info and the click name.
        val event = track {
            trackBlock?.invoke(this)
            contentInfo {
                content = method
            }
            addPageNames(this, pageNames)
            addCurrentPlayingInfo(this)
            addClickEvent(this, if (isCornerEnabled) "corner_share_click" else "share_click")
        }

        // Share cards are not reported to the server
        if (method != "share_card") {
            // Sends the id and type that the block put in contentInfo; reportContent drops episode
            // collections, picks and podcast collections.
            event.contentInfo.apply { reportContent(id, type) }
        }
    }

    /**
     * Recomputed on every read: the same block as trackEvent, without the method, the click name
     * or the server report.
     */
    override val shareEventBytes: ByteArray get() =
        trackByteArray {
            trackBlock?.invoke(this)
            addPageNames(this, pageNames)
            addCurrentPlayingInfo(this)
        }
}
