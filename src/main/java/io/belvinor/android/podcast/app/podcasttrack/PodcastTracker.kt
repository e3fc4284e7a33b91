/*
 * Builds analytics events for podcasts: clicks, subscribe or unsubscribe clicks, and views, each
 * sent through trackEvent. Every event carries the podcast id and its read-track info. Page
 * context comes either from an explicit pair of page names or from a PageTrackable. An optional
 * extraTrack block runs after those fields and before the event kind is added. Views are reported
 * only while the wrapper is not yet selected, and the method then marks it selected.
 */
package io.belvinor.android.podcast.app.podcasttrack

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addCurrentPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.model.Podcast

object PodcastTracker {

  /**
   * When extraTrack is null, nothing extra is added. Otherwise it runs after the content,
   * read-track and page fields and before the click event.
   */
  fun trackPodcast(
    podcast: Podcast,
    pageNames: Pair<PageName, PageName>,
    extraTrack: (EventEditor.() -> Unit)? = null,
  ) = trackEvent {
    addContentInfo(ContentType.PODCAST, podcast.pid)
    addReadTrackInfo(podcast.readTrackInfo)
    addPageNames(pageNames)
    extraTrack?.invoke(this)
    addClickEvent(eventId = "podcast_click")
  }

  /**
   * Here page names and current-page details both come from the same PageTrackable, not from a
   * passed pair. extraTrack is required in this method.
   */
  fun trackSubscribe(
    podcast: Podcast,
    pageInfoGetter: PageTrackable,
    extraTrack: EventEditor.() -> Unit,
  ) = trackEvent {
    addContentInfo(ContentType.PODCAST, podcast.pid)
    addReadTrackInfo(podcast.readTrackInfo)
    addPageNamesFromGetter(pageInfoGetter)
    addCurrentPageInfo(pageInfoGetter)
    extraTrack()
    // The event id depends on isSubscribed() at the moment of the call. If it returns true, the id
    // is "subscribe_click"; if false, "unsubscribe_click".
    addClickEvent(if (podcast.isSubscribed()) "subscribe_click" else "unsubscribe_click")
  }

  fun trackPodcastView(
    podWrapper: PodcastWrapper,
    pageNames: Pair<PageName, PageName>,
    extraTrack: (EventEditor.() -> Unit)? = null,
  ) {
    // Report the view only once per wrapper
    if (!podWrapper.isSelected) {
      trackEvent {
        addContentInfo(ContentType.PODCAST, podWrapper.podcast.pid)
        addReadTrackInfo(podWrapper.podcast.readTrackInfo)
        addPageNames(pageNames)
        extraTrack?.invoke(this)
        addViewEvent("content_view")
      }
      // The flag is set only after the event is sent. A later call with the same wrapper skips
      // tracking until isSelected is false again.
      podWrapper.isSelected = true
    }
  }
}
