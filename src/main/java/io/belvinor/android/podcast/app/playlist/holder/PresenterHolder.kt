/*
 * A view holder whose content DownloadGuideBinder binds once, at construction, against the
 * playlist grid view. It has no per-item bind step, so adapter data does not reach it through this
 * class.
 */
package io.belvinor.android.podcast.app.playlist.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PlaylistEpisodeGuideBinding
import io.belvinor.android.podcast.app.feature.download.ui.guide.DownloadGuideBinder
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistGridView

class PresenterHolder(
    binding: PlaylistEpisodeGuideBinding,
    presenter: PlaylistGridView
) : RecyclerView.ViewHolder(binding.root) {

    init {
        DownloadGuideBinder().bind(binding, presenter)
    }
}
