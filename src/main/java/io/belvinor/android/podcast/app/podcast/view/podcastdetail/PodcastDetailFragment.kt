/*
 * Hosts the podcast detail web content and reports its page name, type and podcast id for
 * tracking. Lifecycle and public calls are all forwarded to one DetailDelegate. The view is bound
 * in onCreateView, and bindPodcast may come before or after that. onResume and onPause switch the
 * presenter's subscribe state.
 */
package io.belvinor.android.podcast.app.podcast.view.podcastdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.NestedWebViewBinding
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo

class PodcastDetailFragment :
    Fragment(R.layout.fragment_podcast_detail),
    PageInfo {

  override val pageName: Any = PageName.PODCAST_DETAIL
  override val type: Any = ContentType.PODCAST

  /**
   * Stays null until bindPodcast copies the model's pid.
   */
  override var id: String? = null

  private val delegate: DetailDelegate = DetailDelegate()

  /**
   * reloadContent leads to the presenter's showLoading, and refreshContent leads to its showError,
   * both through the delegate.
   */
  fun reloadContent() = delegate.reload()

  fun refreshContent() = delegate.release()

  fun bindPodcast(model: PodcastListenerSource) {
    delegate.bindModel(model)
    id = model.pid
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The superclass inflates the layout given to the constructor; if it returns null, no view is
    // bound.
    val view = super.onCreateView(inflater, container, savedInstanceState)
    view?.let { delegate.bindView(NestedWebViewBinding.bind(it)) }
    return view
  }

  override fun onPause() {
    super.onPause()
    delegate.setResumed(false)
  }

  override fun onResume() {
    super.onResume()
    delegate.setResumed(true)
  }

  override val isTrackable: Boolean = true
}
