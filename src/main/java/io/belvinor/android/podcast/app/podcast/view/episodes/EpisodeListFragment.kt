/*
 * Fragment that shows a podcast's episode list, hands view wiring to EpisodeListDelegate and
 * exposes page tracking data through PageInfo2. The host supplies the paging presenter and the
 * model. onCreateView builds the list from the inflated layout, and onResume and onPause turn the
 * refreshing indicator on and off through the delegate's active flag.
 */
package io.belvinor.android.podcast.app.podcast.view.episodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.podcast.cosmos.R

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName

import io.belvinor.android.podcast.app.binding.PodEpiUtilsRecyclerBinding
import io.belvinor.android.podcast.app.podcast.detail.contract.PagingView
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

class EpisodeListFragment : Fragment(R.layout.fragment_podcast_episodes), PageInfo2 {

  private val delegate = EpisodeListDelegate()

  override var pageName: Any =
    PageName.PODCAST_EPISODE_LIST

  override val type: Any =
    ContentType.PODCAST

  private var episodeId: String? = null

  /**
   * The tracked id is the episode id, which showModel replaces with the model's pid.
   */
  override val id: String?
    get() = episodeId

  override val isTrackable: Boolean
    get() = true

  fun attachPresenter(presenter: PagingView) {
    delegate.setPresenter(presenter)
  }

  fun setEpisodeId(episodeId: String?) {
    this.episodeId = episodeId
  }

  fun showModel(model: PodcastListenerSource) {
    delegate.setModel(model)
    setEpisodeId(model.pid)
  }

  fun setPageName(pageName: PageName) {
    this.pageName = pageName
  }

  fun reload() {
    delegate.reload()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // A missing argument bundle or key gives false, so the banner is off by default.
    val enableBanner = arguments?.getBoolean("enable_banner", false) == true
    // The Fragment superclass inflates the layout passed to its constructor, and with no view
    // there is nothing to bind.
    val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
    val binding = PodEpiUtilsRecyclerBinding.bind(view)
    delegate.bind(binding, enableBanner)
    return view
  }

  override fun onPause() {
    super.onPause()
    delegate.setActive(false)
  }

  override fun onResume() {
    super.onResume()
    delegate.setActive(true)
  }
}
