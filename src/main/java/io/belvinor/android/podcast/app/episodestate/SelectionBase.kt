package io.belvinor.android.podcast.app.episodestate

import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistSelectionView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

abstract class SelectionBase : PlaylistSelectionView {
  
  /**
   * Membership depends on EpisodeWrapper equals and hashCode.
   */
  private val selected = HashSet<EpisodeWrapper>()

  override fun setSelected(
    wrappers: Set<EpisodeWrapper>,
    select: Boolean
  ) {
    if (select) {
      selected.addAll(wrappers)
    } else {
      selected.removeAll(wrappers)
    }
    // Receivers get a copy, and are called even when the set did not change.
    onSelectionChanged(selected.toSet())
  }
  
  override fun clearSelection() {
    // Removes every element, then reports an empty set, even if nothing was selected.
    setSelected(selected, false)
  }
  
  override fun isSelected(wrapper: EpisodeWrapper): Boolean {
    return selected.contains(wrapper)
  }

  protected abstract fun onSelectionChanged(
    selection: Set<EpisodeWrapper>
  )
}
