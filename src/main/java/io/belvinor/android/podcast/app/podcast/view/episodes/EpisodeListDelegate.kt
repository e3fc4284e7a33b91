/*
 * Holds a PagingView, a model and an active flag, and links them to the EpisodeView built from the
 * fragment's binding. Each setter stores its value and passes it on to the current view if there
 * is one. bind replays the stored model and active state onto each newly built view.
 */
package io.belvinor.android.podcast.app.podcast.view.episodes

import io.belvinor.android.podcast.app.binding.PodEpiUtilsRecyclerBinding
import io.belvinor.android.podcast.app.podlist.contract2.EpisodeView
import io.belvinor.android.podcast.app.podcast.detail.contract.PagingView
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource

class EpisodeListDelegate {

  private var presenterImpl: EpisodeView? = null

  private var model: PodcastListenerSource? = null

  private var presenter: PagingView? = null

  private var active = false
  fun setActive(active: Boolean) {
    this.active = active
    presenterImpl?.showRefreshing(active)
  }

  private fun bindPresenter(presenter: PagingView?) {
    presenter?.addPageListener { presenterImpl?.pidSubject?.onNext(it) }
    // The lambdas read presenterImpl only when they are called, so while no view is attached, page
    // ids are dropped and the block handler reports false.
    presenter?.setBlockHandler { presenterImpl?.runWhenReady(it) == true }
  }

  private fun attachView(view: EpisodeView) {
    presenterImpl = view
    bindPresenter(presenter)
  }

  fun reload() {
    presenterImpl?.showEmpty()
  }

  fun setPresenter(presenter: PagingView) {
    this.presenter = presenter
    bindPresenter(presenter)
  }

  fun setModel(model: PodcastListenerSource) {
    this.model = model
    presenterImpl?.bindEpisodeModel(model)
  }

  fun bind(binding: PodEpiUtilsRecyclerBinding, enableBanner: Boolean) {
    val factory = PodcastListFactory()
    val view = factory.buildPodcastList(binding, enableBanner)
    model?.let(view::bindEpisodeModel)
    if (active) view.showRefreshing(true)
    attachView(view)
  }
}
