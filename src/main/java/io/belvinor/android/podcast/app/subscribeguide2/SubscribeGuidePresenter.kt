/*
 * Drives the podcast page's subscribe guide and its recommendation list. On construction it loads
 * the banner view model and registers on the event bus. It also listens for guide state changes,
 * updating the view and sending a view event when the guide shows. Subscribe clicks ask the model
 * whether subscribing is allowed, start the push animation after a capped delay, and open
 * recommendations when the answer is immediate. Event bus messages forward player actions and push
 * dialogs to the model. The bus registration is dropped once the page's showEmpty stream emits.
 */
package io.belvinor.android.podcast.app.subscribeguide2

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.report2.BasePodcastPresenter
import io.belvinor.android.podcast.app.podlist.contract2.DetailView
import io.belvinor.android.podcast.app.podlist.contract2.HomePresenter
import io.belvinor.android.podcast.app.podlist.contract2.SubscribeView
import io.belvinor.android.podcast.app.push.event.PodcastPush
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.model.hasPilot
import io.belvinor.android.podcast.model.isPaidUnpurchased
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.isPrivate
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.remote.model.Podcast
import org.greenrobot.eventbus.Subscribe

class SubscribeGuidePresenter(
  private val pageModel: SubscribeView,
  private val pageView: DetailView
) : BasePodcastPresenter(pageModel, pageView), HomePresenter {

  /**
   * Makes paid, unpurchased podcasts set the description only once per presenter, even when loaded
   * repeatedly.
   */
  private var subscribeSent = false

  /**
   * Properties and init run in textual order, so the pid is already set when init calls
   * guide.load().
   */
  private val guide = pageView.createBannerViewModel(this).apply {
    setPid(pageModel.pid)
  }
  private val pageId = pageModel.pid

  init {
    guide.load()

    EventBusHelper.register(this)

    // If showEmpty returns null, nothing subscribes and the presenter stays registered on the bus.
    pageView.showEmpty()
      ?.doOnNext { unregisterFromEventBus(it) }
      ?.subscribe()

    // The guide only shows without a pilot and with a non-empty count text, and only then is the
    // view event below sent.
    pageModel.showSubscribeGuide { (show, finishedEpisodeCountText), podcast ->
      val visible = show && !podcast.hasPilot && !finishedEpisodeCountText.isNullOrEmpty()
      pageView.updateSubscribeGuideState(
        visible,
        finishedEpisodeCountText,
        podcast.getDarkColorInt()
      )

      if (visible) {
        trackEvent {
          addPageNames(pageView.getPageName())
          updateContentInfo {
            // The !! holds because visible already requires non-empty text.
            content = finishedEpisodeCountText!!
          }
          updatePageInfo {
            type = ContentType.PODCAST
            id = pageId
          }
          addViewEvent("subscription_guide_view")
        }
      }
    }
  }

  private fun unregisterFromEventBus(unit: Unit) {
    EventBusHelper.unregister(this@SubscribeGuidePresenter)
  }

  private fun toggleSubscription(isSub: Boolean) {
    if (isSub) {
      // Opening needs guide data first; closing hides the list with scrollToTop as the callback,
      // then reloads the guide.
      if (guide.hasData()) {
        pageView.toggleRecommends(true)
        guide.refreshList()
      }
    } else {
      pageView.toggleRecommends(false) { guide.scrollToTop() }
      guide.load()
    }
  }

  override fun onSubscribeClick() = with(pageModel.podcast) {
    // The result is true only when a podcast is loaded and was not yet subscribed; menu visibility
    // is set from the state before the click.
    val notSubscribed = if (this == null) {
      false
    } else {
      !isSubscribed.also {
        pageView.setMenuVisible(!it)
      }
    }

    val mark = System.currentTimeMillis()
    val isImmediately = pageModel.canSubscribe(pageView.getPlayerState()) {
      if (it) {
        // the animation waits at most 200 ms, minus the time already spent
        val space = System.currentTimeMillis() - mark
        // For example, a callback 50 ms after the click waits 150 ms; one after 250 ms gets -50,
        // which is clamped to 0.
        val delay = (200 - space).coerceIn(0, 200)
        pageView.showPushAnim(true, delay)
        pageView.updateSubscribeGuideState(false)
      }
    }
    // A true return from canSubscribe opens the recommendations at once.
    if (isImmediately) {
      toggleSubscription(true)
    }

    notSubscribed
  }

  override fun closeRecommends() {
    toggleSubscription(false)
  }

  override fun loadData() {
    val isFirst = pageModel.isSubscribeGuideShown()
    if (!isFirst) {
      // The title changes only when isSubscribeGuideShown returns false, and the same result is
      // passed on to showPushAnim.
      pageView.setTitle("已关闭推送通知")
    }
    pageView.showPushAnim(isFirst)
  }

  override fun getPid(): String = pageId

  override fun release() {
    // Calls canSubscribe with a no-op callback, so no animation or guide update follows.
    pageModel.canSubscribe(pageView.getPlayerState()) {}
  }

  @Subscribe
  fun onEvent(action: PodcastHolder) {
    pageModel.setPlayerAction(action)
  }

  @Subscribe
  fun onEvent(action: PodcastPush) {
    pageModel.showDialog(action)
  }

  override fun onPodcastLoaded(podcast: Podcast) {
    // Paid, unpurchased podcasts skip the base handling and all the page state updates below.
    if (podcast.isPaidUnpurchased) {
      if (!subscribeSent) {
        subscribeSent = true
        pageView.setDescription(podcast.pid)
      }
    } else {
      pageView.setLoadingEnabled(podcast.hasPilot)

      super.onPodcastLoaded(podcast)

      pageView.setPlayingState(podcast.isSubscribed, podcast.isPush, podcast.subscriptionCount)
      pageView.showLoading(podcast.isPrivate)
      pageView.setSubtitle(podcast.image?.middlePicUrl)
      pageView.setFollowed(podcast.isPayPodcast)
    }
  }
}
