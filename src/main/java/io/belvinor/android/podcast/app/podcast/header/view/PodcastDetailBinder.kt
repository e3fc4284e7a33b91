/*
 * Wires clicks on the action bar and header views, and app-bar offset changes, to calls on a
 * PodcastPresenter and PodcastView. bindActions subscribes to each view's clicks() stream and
 * routes every event through a private handler that makes one presenter call. The handlers take
 * the Unit event only to match the subscribe lambda.
 */
package io.belvinor.android.podcast.app.podcast.header.view

import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PayPodcastActionBarBinding
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastPresenter
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastView

object PodcastDetailBinder {
  /**
   * The Unit argument is the click event from clicks(), which carries no data.
   */
  private fun onBackClick(
    presenter: PodcastPresenter,
    d: Unit
  ) {
    presenter.load()
  }

  private fun onShareClick(
    p: PodcastPresenter,
    d: Unit
  ) {
    p.refresh()
  }

  private fun onMoreClick(
    p: PodcastPresenter,
    d: Unit
  ) {
    p.getWebView()
  }

  private fun onAuthorClick(
    p: PodcastPresenter,
    d: Unit
  ) {
    p.showPodcasters()
  }

  private fun onPayClick(
    p: PodcastPresenter,
    d: Unit
  ) {
    p.clear()
  }

  /**
   * The view's count display is updated before the caller's callback runs, and both get the same
   * raw offset.
   */
  private fun onAppBarOffset(
    podView: PodcastView,
    onAppBarOffsetChange: (Int) -> Unit,
    layout: AppBarLayout,
    offset: Int
  ) {
    podView.showCount(offset)
    onAppBarOffsetChange(offset)
  }

  fun bindActions(
    binding: PodcastDetailViews,
    actionBarBinding: PayPodcastActionBarBinding,
    podView: PodcastView,
    presenter: PodcastPresenter,
    onAppBarOffsetChange: (Int) -> Unit
  ) {
    actionBarBinding.ivBack.clicks()
      .subscribe {
        onBackClick(presenter, it)
      }

    actionBarBinding.ivShare.clicks()
      .subscribe {
        onShareClick(presenter, it)
      }

    actionBarBinding.ivMore.clicks()
      .subscribe {
        onMoreClick(presenter, it)
      }

    // All four views share one handler, so tapping any avatar or the authorship text calls
    // showPodcasters.
    listOf(
      binding.ivAuthor1,
      binding.ivAuthor2,
      binding.ivAuthor3,
      binding.tvAuthorship
    ).forEach { view ->
      view.clicks()
        .subscribe {
          onAuthorClick(presenter, it)
        }
    }

    binding.tvDescription.clicks()
      .subscribe {
        onPayClick(presenter, it)
      }

    // AppBarLayout reports 0 when fully expanded and negative offsets, down to minus its scroll
    // range, as it collapses.
    binding.layAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
      onAppBarOffset(podView, onAppBarOffsetChange, appBar, offset)
    })
  }
}
