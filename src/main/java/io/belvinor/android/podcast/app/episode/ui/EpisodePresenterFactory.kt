/*
 * Builds an EpisodeDescriptionPresenter for an episode card from the factory's mutable settings,
 * which callers set before calling createPresenter. Each call wraps the card's item views in an
 * EpisodeViewImpl and passes the current settings to the presenter. It then wires root and cover
 * clicks to presenter actions and registers the presenter with the optional download component.
 * The arguments are read at call time, so reassigning a setting later does not change presenters
 * that were already created.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.annotation.SuppressLint
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeComponent
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeHighlightView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeTitleMode
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeAddType
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionPresenter
import io.belvinor.android.podcast.app.episode.holder.EpisodeCardBase
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.utils.view.decoration.bindClickListener

class EpisodePresenterFactory {

  var callback: ((PlayButtonState) -> Unit)? = null
  var sortType = EpisodeAddType.TYPE_ADD_PODCAST
  var isCompact = false
  var showCover = false
  var isSticky = false
  var displayMode = EpisodeTitleMode.TIME_AND_PUB_TIME
  var onPlayingCallback: ((EventEditor) -> Unit)? = null
  var playerMode: PlayerMode? = null

  fun createPresenter(
    epiStyleHelper: EpisodeCardBase,
    episodeDownloadHelper: EpisodeComponent? = null,
  ): EpisodeHighlightView {

    val viewWrapper = epiStyleHelper.itemViews
    val episodeViewImpl = EpisodeViewImpl(viewWrapper)
    val episodePresenter = EpisodeDescriptionPresenter(
      episodeViewImpl,
      episodeDownloadHelper,
      showCover,
      displayMode,
      sortType,
      onPlayingCallback,
      playerMode,
      callback
    )

    bindClickEvents(viewWrapper, episodePresenter)
    // Only non-sticky cards get the extra root listener that calls onAddToPlaylist.
    if (!isSticky) bindCardClick(viewWrapper, episodePresenter)

    // The presenter is registered with the download component only when one was given.
    episodeDownloadHelper?.setPlayerView(episodePresenter)
    return episodePresenter
  }

  /**
   * Root clicks always call onShowMore. Cover clicks call onTitleClick only in non-compact mode
   * and only when a cover view exists. The returned subscriptions are not kept, which is what the
   * CheckResult lint reports.
   */
  @SuppressLint("CheckResult")
  private fun bindClickEvents(
    viewWrapper: EpisodeViewWrapper,
    presenter: EpisodeHighlightView
  ) {
    viewWrapper.rootView.clicks().doOnNext { presenter.onShowMore() }.subscribe()

    if (!isCompact) {
      viewWrapper.coverImage?.clicks()?.subscribe { presenter.onTitleClick() }
    }
  }

  private fun bindCardClick(
    viewWrapper: EpisodeViewWrapper,
    presenter: EpisodeHighlightView,
  ) {
    viewWrapper.rootView.bindClickListener { presenter.onAddToPlaylist() }
  }
}
