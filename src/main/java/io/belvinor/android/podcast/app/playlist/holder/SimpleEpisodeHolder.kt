/*
 * A view holder whose card EpisodeCardBinder sets up once, at construction; it defines no per-item
 * bind method.
 */
package io.belvinor.android.podcast.app.playlist.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PlaylistStationBinding
import io.belvinor.android.podcast.app.station.ui.episode.view.EpisodeCardBinder

class SimpleEpisodeHolder(
    binding: PlaylistStationBinding
) : RecyclerView.ViewHolder(
    binding.root
) {

    init {
        EpisodeCardBinder().bindCard(binding)
    }
}
