/*
 * Implements ListView on top of the episode recycler binding, mapping each list callback onto the
 * recycler, the header layout, a title bar or a navigation call. Filter title data goes to an
 * EpisodeTitleBar built from the same header binding.
 */
package io.belvinor.android.podcast.app.podcast.view.episodes

import androidx.core.view.isVisible

import com.ralrero.podcast.proto.PageName

import io.belvinor.android.podcast.app.binding.PodEpiUtilsRecyclerBinding
import io.belvinor.android.podcast.app.podlist.contract2.ListView
import io.belvinor.android.podcast.app.subscribeguide.PodEpiTitleData
import io.belvinor.android.podcast.app.filter.view.EpisodeTitleBar
import io.belvinor.android.podcast.app.podcast.bulletin.view.startBulletinDetail
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.remote.model.Bulletin
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.widget.markread.getReadStateHandler

class EpisodeListView(
  private val binding: PodEpiUtilsRecyclerBinding
) : ListView {

  /**
   * These views are taken from the binding once, at construction.
   */
  private val recyclerView = binding.recyclerView
  private val layout = binding.podEpiUtils.root
  private val presenterImpl = EpisodeTitleBar(binding.podEpiUtils)

  /**
   * Page names are read from the recycler on each access, not cached.
   */
  override val pageMapping: Pair<PageName, PageName>
    get() = recyclerView.getPageNamesOfView()

  override fun setEmptyState(visible: Boolean) {
    recyclerView.setVisible(visible)
  }

  override fun showEmptyView() {
    recyclerView.getReadStateHandler().checkVisibility(true, true)
  }

  override fun setLoadingState(visible: Boolean) {
    // The loading state toggles the visibility of the header layout's root.
    layout.isVisible = visible
  }

  override fun scrollTo(position: Int) {
    binding.getContext().showToast(position)
  }

  override fun showBulletin(bulletin: Bulletin) {
    // When no activity is found, the safe call skips opening the bulletin.
    binding.getActivity()?.startBulletinDetail(bulletin)
  }

  override fun showFilter(titleData: PodEpiTitleData) {
    presenterImpl.bindTitleData(titleData)
  }
}
