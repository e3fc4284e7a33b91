/*
 * Shows one discovery-page podcast card from a DisRecomPod: a title with an optional pay icon, the
 * middle image, and either the recommendation text or an anchors list. Clicks are wired in two
 * places. The listener set in init calls openPodcast, which only records a podcast view. The
 * throttled subscription made in bind opens the podcast page and tracks the click. Both read the
 * pod field for their section info.
 */
package io.belvinor.android.podcast.app.discover.holder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.VhDiscoverPodcastBinding
import io.belvinor.android.podcast.app.podcastanchor.view.PodcastAnchorPresenterFactory
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.podcasttrack.PodcastTracker
import io.belvinor.android.podcast.model.getMiddleImageUrl
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.model.DisRecomPod
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.decoration.bindClickListener as setOnItemClick
import io.belvinor.android.podcast.utils.view.addSpacer
import io.belvinor.android.podcast.utils.view.loadImage
import io.belvinor.android.widget.slicetext.builder.buildSlices as setSlices
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import router.startRouter

class PodcastCardViewHolder(val binding: VhDiscoverPodcastBinding) :
  RecyclerView.ViewHolder(binding.root), ItemBinder {

  private var pod: DisRecomPod? = null

  /**
   * Fills the event with the section title and description of the last bound item, or empty
   * strings.
   */
  private var clickAction: (EventEditor) -> Unit = {
    it.contentAddInfo {
      type = "DISCOVERY_COLLECTION"
      title = pod?.sectionTitle ?: ""
      content = pod?.sectionDescription ?: ""
    }
  }

  /**
   * The item listener looks up pod at click time, so it is set once here instead of on every bind.
   */
  init {
    binding.anchorsLayout.stvAnchors.textSize = 13f
    binding.root.setOnItemClick {
      openPodcast()
    }
  }

  /**
   * Does nothing until an item whose podcast is non-null has been bound.
   */
  private fun openPodcast() {
    pod?.podcast?.let {
      val wrapper = PodcastWrapper(it)
      PodcastTracker.trackPodcastView(wrapper, getPageNamesOfView(binding.root), clickAction)
    }
  }

  override fun bind(item: Any) {
    val disRecomPod = item as? DisRecomPod ?: return
    pod = disRecomPod
    // The field is set before this check, so an item without a podcast still updates the section
    // info, while the views keep their earlier content.
    val pod = disRecomPod.podcast ?: return
    // Paid podcasts get a 15dp icon and a 2dp spacer before the title; a null title shows as empty
    // text.
    binding.podcastText.setSlices {
      if (pod.isPayPodcast) {
        addDrawableRes(
          R.drawable.ic_pay_podcast_icon_big, context.dpToPx(15)
        )
        addSpacer(context.dpToPx(2))
      }
      addText(pod.title ?: "")
    }
    binding.podcastImage.loadImage(pod.getMiddleImageUrl())
    val recommendation = disRecomPod.recommendation
    // Each branch sets the visibility of both views, so a recycled holder never keeps the other
    // layout's state.
    if (recommendation != null) {
      binding.anchorsLayout.root.isVisible = false
      binding.recommendText.isVisible = true
      binding.recommendText.text = recommendation
    }
    if (recommendation == null) {
      // A new presenter is built on each bind to fill the anchors for this podcast.
      PodcastAnchorPresenterFactory().createPresenter(binding.anchorsLayout).update(pod)
      binding.anchorsLayout.root.isVisible = true
      binding.recommendText.isVisible = false
    }
    // Navigation happens only when pid is non-null, but tracking runs on every click.
    binding.root.throttleClicks().subscribe {
      pod.pid?.let { id -> startRouter(binding.root.context, podcastUrl(id)) }
      PodcastTracker.trackPodcast(
        pod,
        getPageNamesOfView(binding.root),
        extraTrack = clickAction
      )
    }
  }
}
