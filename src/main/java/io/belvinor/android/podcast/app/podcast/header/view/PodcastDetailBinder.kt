package io.belvinor.android.podcast.app.podcast.header.view

import com.google.android.material.appbar.AppBarLayout
import f.g.a.c.a
import io.belvinor.android.podcast.app.binding.PayPodcastActionBarBinding
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastPresenter
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastView

object PodcastDetailBinder {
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
    p.getWebView()
  }

  private fun onMoreClick(
    p: PodcastPresenter,
    d: Unit
  ) {
    p.showMoreMenu()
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

  private fun onAppBarOffset(
    podView: PodcastView,
    onAppBarOffsetChange: (Int) -> Unit,
    layout: AppBarLayout,
    offset: Int
  ) {
    // The view is updated before the caller's callback sees the same offset.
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
    a.b(actionBarBinding.ivBack)
      .i0 {
        onBackClick(presenter, it)
      }

    a.b(actionBarBinding.ivShare)
      .i0 {
        onShareClick(presenter, it)
      }

    a.b(actionBarBinding.ivMore)
      .i0 {
        onMoreClick(presenter, it)
      }

    // All three avatars and the authorship text lead to the same action, so a tap anywhere in the
    // author row behaves alike.
    listOf(
      binding.ivAuthor1,
      binding.ivAuthor2,
      binding.ivAuthor3,
      binding.tvAuthorship
    ).forEach { view ->
      a.b(view)
        .i0 {
          onAuthorClick(presenter, it)
        }
    }

    a.b(binding.tvDescription)
      .i0 {
        onPayClick(presenter, it)
      }

    // Every offset change goes through onAppBarOffset, so the view and the callback stay in step.
    binding.layAppBar.b { appBar, offset ->
      onAppBarOffset(podView, onAppBarOffsetChange, appBar, offset)
    }
  }
}
