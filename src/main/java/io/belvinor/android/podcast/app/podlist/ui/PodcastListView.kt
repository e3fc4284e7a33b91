/*
 * Adapts the list binding to ListView. scrollToTop jumps the RecyclerView to position 0 without
 * animation, and title colour changes go straight to the title text view.
 */
package io.belvinor.android.podcast.app.podlist.ui

import io.belvinor.android.podcast.app.binding.RecomListBinding
import io.belvinor.android.podcast.app.podlist.contract.ListView

class PodcastListView(
  binding: RecomListBinding
) : ListView {

  private val recyclerView = binding.list

  private val titleView = binding.titleText

  override fun scrollToTop() {
    recyclerView.scrollToPosition(0)
  }

  override fun setTextColor(color: Int) {
    titleView.setTextColor(color)
  }
}
