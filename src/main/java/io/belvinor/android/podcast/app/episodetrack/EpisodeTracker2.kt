/*
 * Turns user actions on an episode into analytics events. Each public method opens a trackEvent
 * block and fills the EventEditor with the episode content id, the page names and current page
 * info, and the wrapper's own tracking data, then adds the event name last. trackEpisodeAction
 * maps an EpisodeActionType to a name and goes through trackAction, which trackCollect and
 * trackPick reuse with ActionType.CLICK. trackContentView reads and sets the wrapper's mutable
 * tracked flag.
 */
package io.belvinor.android.podcast.app.episodetrack

import com.ralrero.podcast.proto.ActionType
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addCurrentPageInfo
import io.belvinor.android.podcast.app.singleton.event.addCurrentPlayingInfo
import io.belvinor.android.podcast.app.singleton.event.addEventById
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.getEidOrEmpty
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

object EpisodeTracker2 {
    /**
     * Merges the wrapper's trackEvent only when it is non-null, but always adds the raw episode's
     * readTrackInfo; every method here calls it after addContentInfo.
     */
    private fun EventEditor.trackEpisode(epiWrapper: EpisodeWrapper) {
        epiWrapper.trackEvent?.let {
            this.mergeEvent(it)
        }
        addReadTrackInfo(epiWrapper.raw.readTrackInfo)
    }

    /**
     * Shared path for events named by a string; it is the only one here that also sets an action
     * type.
     */
    private fun trackAction(
        event: String,
        epiWrapper: EpisodeWrapper,
        page: PageTrackable,
        trackInfoBlock: ((EventEditor) -> Unit)?,
        actionType: ActionType
    ) {
        trackEvent {
            addContentInfo(ContentType.EPISODE, epiWrapper.getEidOrEmpty())
            addPageNamesFromGetter(page)
            addCurrentPageInfo(page)
            addCurrentPlayingInfo()
            trackEpisode(epiWrapper)
            // The caller's block runs after the default fields and before the action type and
            // wrapper info are added.
            trackInfoBlock?.invoke(this)

            updateEventInfo {
                this.action = actionType
            }
            addEpisodeWrapperInfo(epiWrapper)

            // Added last, after all the info above.
            addEventById(event)
        }
    }

    fun trackEpisodeAction(
        epiAction: EpisodeActionType,
        epiWrapper: EpisodeWrapper,
        pageInfoGetter: PageTrackable,
        trackInfoBlock: ((EventEditor) -> Unit)? = null
    ) {
        // Unlisted action types map to null, so they send no event.
        val eventName = when (epiAction) {
            EpisodeActionType.CLOSE,
            EpisodeActionType.CLOSE_SWIPE -> {
                // For CLOSE on a page whose pageName is PageName.PLAY_LIST this gives
                // "remove_playlist_click", and elsewhere "remove_click"; a null pageInfo gives
                // "remove_click", since isPlayListPage takes Any?.
                if (pageInfoGetter.pageInfo?.pageName.isPlayListPage) "remove_playlist_click" else "remove_click"
            }
            // Swipe and tap variants share one event name; only epiAction.actionType, passed to
            // trackAction, tells them apart.
            EpisodeActionType.PLAYLIST_ADD_FIRST, EpisodeActionType.PLAYLIST_ADD_FIRST_SWIPE -> "add_playlist_top_click"
            EpisodeActionType.PLAYLIST_ADD_LAST -> "add_playlist_bottom_click"
            EpisodeActionType.COMMENT -> "comment_click"
            EpisodeActionType.SHOWNOTE -> "shownotes_click"
            EpisodeActionType.SHOW_MORE, EpisodeActionType.SHOW_MORE_PRESS -> "more_action_click"
            EpisodeActionType.DOWNLOAD -> "download_click"
            EpisodeActionType.REMOVE_FROM_PLAY_LIST -> "remove_playlist_click"
            EpisodeActionType.OPEN_PODCAST -> "podcast_click"
            EpisodeActionType.MOVE_TO_SECOND -> "add_playlist_next_click"
            else -> null
        }

        if (eventName != null) {
            trackAction(eventName, epiWrapper, pageInfoGetter, trackInfoBlock, epiAction.actionType)
        }
    }

    /**
     * Unlike trackAction, adds no current playing info, wrapper info or action type.
     */
    fun trackBuy(
        wrapper: EpisodeWrapper,
        pageInfoGetter: PageTrackable,
        additionInfoBlock: ((EventEditor) -> Unit) = {}
    ) {
        trackEvent {
            addContentInfo(ContentType.EPISODE, wrapper.getEidOrEmpty())
            addPageNamesFromGetter(pageInfoGetter)
            addCurrentPageInfo(pageInfoGetter)
            trackEpisode(wrapper)
            // Defaults to an empty block, so it is called without a null check.
            additionInfoBlock(this)
            addClickEvent("buy_click")
        }
    }

    /**
     * Builds the same fields as trackAction but sets no action type, and adds the page info after
     * the episode data.
     */
    fun trackContentClick(
        episodeWrapper: EpisodeWrapper,
        pageInfoGetter: PageTrackable,
        trackInfoBlock: ((EventEditor) -> Unit)?
    ) {
        trackEvent {
            addContentInfo(ContentType.EPISODE, episodeWrapper.getEidOrEmpty())
            trackEpisode(episodeWrapper)

            addPageNamesFromGetter(pageInfoGetter)
            addCurrentPageInfo(pageInfoGetter)

            addCurrentPlayingInfo()

            trackInfoBlock?.invoke(this)

            addEpisodeWrapperInfo(episodeWrapper)
            addClickEvent("content_click")
        }
    }

    fun trackCollect(
        isCollected: Boolean,
        wrapper: EpisodeWrapper,
        pageInfoGetter: PageTrackable,
        trackInfoBlock: ((EventEditor) -> Unit)? = null
    ) {
        // The name reflects the state passed in: true gives "collect_click", false gives
        // "uncollect_click".
        val eventName = if (isCollected) "collect_click" else "uncollect_click"
        trackAction(eventName, wrapper, pageInfoGetter, trackInfoBlock, ActionType.CLICK)
    }

    fun trackPick(
        wrapper: EpisodeWrapper,
        pageInfoGetter: PageTrackable
    ) {
        trackAction("pick_click", wrapper, pageInfoGetter, null, ActionType.CLICK)
    }

    /**
     * Omits current playing info and action type.
     */
    fun trackContentView(
        episodeWrapper: EpisodeWrapper,
        pageInfoGetter: PageTrackable,
        trackInfoBlock: ((EventEditor) -> Unit)?
    ) {
        // each wrapper reports its view only once
        if (!episodeWrapper.tracked) {
            trackEvent {
                addContentInfo(ContentType.EPISODE, episodeWrapper.getEidOrEmpty())
                trackEpisode(episodeWrapper)

                addPageNamesFromGetter(pageInfoGetter)
                addCurrentPageInfo(pageInfoGetter)

                trackInfoBlock?.invoke(this)

                addEpisodeWrapperInfo(episodeWrapper)
                addViewEvent("content_view")
            }
            // Set only after trackEvent returns, so if building the event throws, the flag stays
            // false and a later call tries again.
            episodeWrapper.tracked = true
        }
    }
}
