/*
 * Loads one podcast's feed. Five remote requests for the id are zipped into the podcast and three
 * cards, plus a guide card until the user dismisses it. The podcast goes to the callback from
 * setPodcastCallback and is kept for callbacks set later. The cards go to the ListStore from
 * setRequester. load runs once on construction.
 */
package io.belvinor.android.podcast.app.podcast.feed.card

import io.belvinor.android.podcast.app.podcast.feed.contract.FeedPresenter
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.remote.api.BulletinApi
import io.belvinor.android.podcast.remote.api.PodcasterApi
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.rxkotlin.Singles

internal class FeedPresenterImpl(
  val pid: String
) : FeedPresenter {

  private var requester: ListStore<Any>? = null
  private var podcastCallback: ((Podcast?) -> Unit)? = null

  init {
    load()
  }

  // Appends a dismissible guide card until the user has closed it once.
  private fun Pair<Podcast, ArrayList<Identifiable>>.addGuideCard() {
    // The default of false means the card is added until its close callback stores true. After
    // that, later loads skip it.
    val shown = PersistenceHolder.getStore().get("is_formal_studio_guide_shown", false)
    if (!shown) {
      second.add(
        CloseCardData {
          PersistenceHolder.getStore().put("is_formal_studio_guide_shown", true)
          // Removes every CloseCardData from the shown list, not only this instance.
          requester?.removeIf { it is CloseCardData }
        }
      )
    }
  }

  override fun load() {
    val s1 = PodcasterApi.getPodcast(pid)
    val s2 = BulletinApi.getBulletinsByPid(pid)
    val s3 = PodcasterApi.getPodcastStats(pid)
    val s4 = PodcasterApi.listLatestEpisodes(pid)
    val s5 = PodcasterApi.listLatestSubscribers(pid)

    // Emits only when all five requests succeed. The list is then First, Second and Third card,
    // plus the guide card when shown is false, so it holds three or four items.
    Singles.zip(s1, s2, s3, s4, s5) { pod, list1, stats, list2, list3 ->
      val item1 = FirstCardData(list1.firstOrNull(), stats, pod.getDarkColorInt(), pod)
      val item2 = SecondCardData(pod.episodeCount, pod.getDarkColorInt(), list2, pid)
      val item3 = ThirdCardData(pod.subscriptionCount, pod.getDarkColorInt(), list3, pod)
      pod to arrayListOf(item1, item2, item3)
    }

      .map { pair -> pair.also { it.addGuideCard() } }

      .doOnSuccess { pair ->
        loadedPodcast = pair
        podcastCallback?.invoke(pair.first)
        // The cards are not kept for later, so they reach only a requester set before the zip
        // succeeds.
        requester?.addAll(pair.second)
      }
      .subscribe()
  }

  private var loadedPodcast: Pair<Podcast, List<Any>>? = null

  override fun setPodcastCallback(block: (Podcast?) -> Unit) {
    // Delivers an already loaded podcast at once, then keeps the block for the next load.
    loadedPodcast?.let { p ->
      p.first?.let {
        block.invoke(it)
      }
    }
    podcastCallback = block
  }

  override fun setRequester(requester: ListStore<Any>) {
    this.requester = requester
  }

  override fun removePodcast(successCallback: () -> Unit) {
    PodcasterApi.removePodcast(pid)
      .doOnComplete {
        successCallback()
      }
      .subscribe()
  }

}
