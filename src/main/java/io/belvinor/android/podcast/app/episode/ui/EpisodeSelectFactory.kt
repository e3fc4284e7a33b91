/*
 * Builds the presenter for a multi-choice episode row. It wraps the binding in an
 * EpisodeSelectViewHolder and creates an EpisodeCardPresenter tied to the playlist selection view.
 * It then hides the description, divider and count texts, and forwards the row's selection changes
 * to the presenter's flag.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeMultiChoiceBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeFlagView
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeCardPresenter
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistSelectionView

class EpisodeSelectFactory {

  fun createPresenter(
    binding: ViewHolderEpisodeMultiChoiceBinding,
    selectPresenter: PlaylistSelectionView
  ): EpisodeFlagView {
    val viewWrapper = EpisodeSelectViewHolder(binding)
    val episodePresenter = EpisodeCardPresenter(viewWrapper, selectPresenter)

    hideTextViews(binding)
    bindSelect(binding, episodePresenter)

    return episodePresenter
  }

  private fun hideTextViews(binding: ViewHolderEpisodeMultiChoiceBinding) {
    with(binding.viewHolderEpisodeCore) {
      arrayOf<TextView>(
        tvDescription,
        tvDivider2,
        tvPlayCount,
        tvCommentCount,
      ).forEach { it.visibility = View.GONE }
    }
  }

  @SuppressLint("CheckResult")
  private fun bindSelect(
    binding: ViewHolderEpisodeMultiChoiceBinding,
    flag: EpisodeFlagView
  ) {
    // Each selection change from the select view is passed on as the presenter's flag value.
    binding.selectView.setOnSelectedListener { flag.setFlag(it) }
  }
}
