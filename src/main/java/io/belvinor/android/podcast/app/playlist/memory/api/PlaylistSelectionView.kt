/*
 * Tracks which episode wrappers are selected. setSelected marks or unmarks a whole set at once.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface PlaylistSelectionView {

    fun setSelected(eps: Set<EpisodeWrapper>, selected: Boolean)

    fun clearSelection()

    fun isSelected(wrapper: EpisodeWrapper): Boolean
}
