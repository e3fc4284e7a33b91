/*
 * Presenter that keeps the last bound podcast, pushes its fields to the view, and sends tracking
 * events when the card is clicked or exposed. bind must run before onPodcastClick or onExposed,
 * because until then currentPodcast is null and both return without doing anything. Click and
 * exposure events carry the same content info, read-track info, content type string and view page
 * info. They differ in how page names are added and in the event name.
 */
package io.belvinor.android.podcast.app.podcastcard.presenter

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.podcastcard.contract.PodcastCardPresenter
import io.belvinor.android.podcast.app.podcastcard.contract.PodcastCardView
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addCurrentPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.applyPageInfo
import io.belvinor.android.podcast.app.singleton.event.orUnspecified
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.darkColorInt
import io.belvinor.android.podcast.model.hasPilot
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.lightColorInt
import io.belvinor.android.podcast.remote.model.Podcast

class PodcastCardPresenterImpl(
  private val page: PodcastCardView
) : PodcastCardPresenter {

  /**
   * Set only by bind. The last bound podcast wins, so a reused card tracks and opens whatever was
   * bound most recently.
   */
  private var currentPodcast: Podcast? = null

  private fun trackClick(podcast: Podcast) = trackEvent {
    addContentInfo(
      ContentType.PODCAST, podcast.pid
    )
    addReadTrackInfo(podcast.readTrackInfo)
    addPageNamesFromGetter(page.pageHelper)
    addCurrentPageInfo(page.pageHelper)
    updateContentAddInfo { type = "PROFILE_MY_PODCAST" }
    // Here page.onPodcastClick only reads the view's page info. A null result leaves that info out
    // of the event.
    page.onPodcastClick()?.let {
      applyPageInfo(it)
    }

    addClickEvent("podcast_click")
  }

  override fun onPodcastClick() {
    currentPodcast?.also {
      trackClick(it)
      // Tracking runs before navigation. With a null pid the click event is still sent, but no
      // path is opened.
      it.pid?.also { pid -> page.openPath(pid.podcastUrl()) }
    }
  }

  override fun onExposed() {
    currentPodcast?.also { data ->
      trackEvent {
        addContentInfo(
          ContentType.PODCAST, data.pid
        )
        addReadTrackInfo(data.readTrackInfo)
        // Uses the view's pageState pair, with each half passed through orUnspecified, instead of
        // the getter-based call used for clicks.
        addPageNames(page.pageState.first.orUnspecified() to page.pageState.second.orUnspecified())
        updateContentAddInfo {
          type = "PROFILE_MY_PODCAST"
        }
        page.onPodcastClick()?.let {
          applyPageInfo(it)
        }

        addViewEvent("content_view")
      }
    }
  }

  override fun bind(
    data: Podcast,
    compact: Boolean
  ) {
    currentPodcast = data

    // A null title becomes an empty string. Both colours are sent again to applyStyle below.
    page.showCardInfo(data.title.orEmpty(), data.isPayPodcast, data.hasPilot, data.lightColorInt, data.darkColorInt)
    page.setLatestEpisode(data.episodeCount)
    // The cover URL falls back to empty when image or picUrl is null.
    page.loadCover(data.image?.picUrl.orEmpty())
    page.applyStyle(data.lightColorInt, data.darkColorInt, compact)
  }
}
