/*
 * Forwards the owner's list calls to the model and view. Only refreshList touches both: it scrolls
 * to the top before asking the list store to refresh.
 */
package io.belvinor.android.podcast.app.podlist.presenter

import io.belvinor.android.podcast.app.podlist.contract.ListModel
import io.belvinor.android.podcast.app.podlist.contract.ListSource
import io.belvinor.android.podcast.app.podlist.contract.ListView
import io.belvinor.android.podcast.app.podlist.contract2.HomePresenter

class PodcastListPresenter(
  private val view: ListView,
  private val model: ListModel,
  podPresenter: HomePresenter
) : ListSource {

  init {
    // Each page change reported by HomePresenter recolours the title with the value it passes.
    podPresenter.addPageListener {
      view.setTextColor(it)
    }
  }

  override fun setPid(pid: String) {
    model.setPid(pid)
  }

  override fun load() {
    model.load()
  }

  override fun refreshList() {
    view.scrollToTop()
    model.refreshList()
  }

  override fun scrollToTop() {
    view.scrollToTop()
  }

  override fun hasData(): Boolean = model.hasData()
}
