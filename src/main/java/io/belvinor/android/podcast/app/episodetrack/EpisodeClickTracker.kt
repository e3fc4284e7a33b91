/*
 * Builds and sends analytics events for episodes through the shared trackEvent builder. Each call
 * fills one event with the episode id, a pair of page names, a "RADIO" content type, the episode's
 * read-track info and wrapper details. The event kind is added last. The three click methods
 * differ only in the action name they pass to one private builder. The view method also records
 * the station's current index.
 */
package io.belvinor.android.podcast.app.episodetrack

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.station.StationService
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

object EpisodeClickTracker {

  /**
   * Shared body of every click method. The action name is the only field that varies, so the click
   * events carry the same content, page and wrapper fields.
   */
  private fun trackEpisode(
    wrapper: EpisodeWrapper,
    actionName: String,
    pages: Pair<PageName, PageName>,
  ) = trackEvent {
    addContentInfo(ContentType.EPISODE, wrapper.getEid())
    addPageNames(pages)
    // Only the type is set here, so click events leave the amount field to whatever
    // updateContentAddInfo keeps by default.
    updateContentAddInfo {
      type = "RADIO"
    }
    addReadTrackInfo(wrapper.raw.readTrackInfo)
    addEpisodeWrapperInfo(wrapper)
    addClickEvent(actionName)
  }

  fun trackContentClick(
    wrapper: EpisodeWrapper,
    pageNames: Pair<PageName, PageName>,
  ) = trackEpisode(wrapper, "content_click", pageNames)

  fun trackPodcastClick(
    wrapper: EpisodeWrapper,
    pageNames: Pair<PageName, PageName>,
  ) = trackEpisode(wrapper, "podcast_click", pageNames)

  fun trackShownotesClick(
    wrapper: EpisodeWrapper,
    pageNames: Pair<PageName, PageName>,
  ) = trackEpisode(wrapper, "shownotes_click", pageNames)

  /**
   * Unlike the click methods, this one does not go through trackEpisode. It has to add a view
   * event rather than a click event and must also fill in the amount.
   */
  fun trackEpisodeView(
    wrapper: EpisodeWrapper,
    pageNames: Pair<PageName, PageName>,
  ) = trackEvent {
    updateContentAddInfo {
      // The amount is read from StationService when the view is tracked, so it reflects the
      // station's current position at that moment.
      amount = StationService.getCurrentIndex()
      type = "RADIO"
    }
    addContentInfo(ContentType.EPISODE, wrapper.getEid())
    addPageNames(pageNames)
    addReadTrackInfo(wrapper.raw.readTrackInfo)
    addEpisodeWrapperInfo(wrapper)
    addViewEvent("content_view")
  }
}
