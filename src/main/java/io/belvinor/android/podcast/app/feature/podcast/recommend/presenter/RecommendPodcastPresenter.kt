/*
 * Drives a recommended-podcast card by feeding a PodcastModel and a PodcastView, and it reports
 * view, click and subscribe events through track. On construction, the model's subscription
 * changes are routed to view.setSubscribed and the home presenter's page listener to
 * view.setThemeColor. bindPodcast must run before the click and subscribe handlers can do
 * anything, because both read the podcast stored in the model.
 */
package io.belvinor.android.podcast.app.feature.podcast.recommend.presenter

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.recommend.contract.PodcastPresenter
import io.belvinor.android.podcast.app.recommend.contract.PodcastView
import io.belvinor.android.podcast.app.recommend.model.PodcastModel
import io.belvinor.android.podcast.app.podlist.contract2.HomePresenter
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.model.pid
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper

class RecommendPodcastPresenter(
  private val view: PodcastView,
  private val presenter: HomePresenter
) : PodcastPresenter {

  private val model = PodcastModel()

  init {
    model.setListener(view::setSubscribed)
    presenter.addPageListener(view::setThemeColor)
  }

  override fun bindPodcast(podWrapper: PodcastWrapper) {
    val podcast = podWrapper.podcast
    // Setting the model's podcast fires its listener, so the subscribe icon is refreshed before
    // the cover and title are loaded.
    model.podcast = podcast
    view.loadCover(podcast.image?.smallPicUrl)
    view.setTitleAndAuthor(podcast.title ?: "", podcast.author ?: "")
    // isSelected marks the wrapper as already reported, so the view event is tracked only on the
    // first bind of each wrapper.
    podWrapper.takeIf { !it.isSelected }?.also {
      it.isSelected = true
      track {
        val type = ContentType.PODCAST
        addContentInfo(type, it.podcast.pid)
        addPageNames(view.pageNames)
        addPageInfo(type, presenter.getPid())
        addViewEvent("recommendation_podcast_view")
      }
    }
  }

  override fun onPodcastClick() {
    // If no podcast is bound or it has no pid, the click does nothing: there is no navigation and
    // no tracking.
    model.podcast
      ?.pid
      ?.also { pid ->
        view.showCover(pid.podcastUrl())
        track {
          val type = ContentType.PODCAST
          addContentInfo(type, pid)
          addPageNames(view.pageNames)
          addPageInfo(type, presenter.getPid())
          addClickEvent("recommendation_podcast_click")
        }
      }
  }

  override fun toggleSubscribe(): Boolean {
    // The model returns the new subscribed state, or false when no podcast is bound. That value
    // sets the animation direction and is returned to the caller.
    return model.toggleSubscribe(view.pageInfoGetter)
      .also {
        view.animateSubscribe(it)
        model.podcast?.pid?.also { pid ->
          track {
            val type = ContentType.PODCAST
            addContentInfo(type, pid)
            addPageNames(view.pageNames)
            addPageInfo(type, presenter.getPid())
            addClickEvent("recommendation_podcast_subscribe_click")
          }
        }
      }
  }
}
