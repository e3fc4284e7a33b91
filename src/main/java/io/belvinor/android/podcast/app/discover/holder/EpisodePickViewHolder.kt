/*
 * Binds one editor-pick row in a RecyclerView. One binder fills the episode views from the picker.
 * A second binder attaches episode actions whose events are tagged with the EDITOR_PICK content
 * type.
 */
package io.belvinor.android.podcast.app.discover.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.DiscoverPickerViewHolderBinding
import io.belvinor.android.podcast.app.episode.view2.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.card.view.binder.EpisodeActionBinder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodePickViewHolder(binding: DiscoverPickerViewHolderBinding) :
  RecyclerView.ViewHolder(binding.root),
  ItemBinder {

  private val episodeViewBindPresenter = EpisodeViewBinder().bind(binding)
  private val episodeActionPresenter = EpisodeActionBinder().bind(binding.root).apply {
    setEventConfig {
      contentAddInfo { type = "EDITOR_PICK" }
    }
  }

  override fun bind(data: Any) {
    // Data that is not an EpisodeWrapperPicker is ignored, so the views keep what the last bind
    // left.
    when (val picker = data as? EpisodeWrapperPicker) {
      null -> return
      else -> {
        episodeViewBindPresenter.playEpisode(picker)
        // Actions are bound only when the picker holds an episode wrapper; otherwise bindEpisode
        // is not called for this picker.
        picker.episodeWrapper?.let(episodeActionPresenter::bindEpisode)
      }
    }
  }
}
