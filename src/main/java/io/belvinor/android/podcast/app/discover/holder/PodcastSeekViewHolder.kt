/*
 * Holds a station player card. At construction, StationViewBinder binds the layout and the seek
 * callback into a StationEpisodeView, and refresh passes straight through to that view.
 */
package io.belvinor.android.podcast.app.discover.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverStationBinding
import io.belvinor.android.podcast.app.station.ui.contract.StationEpisodeView
import io.belvinor.android.podcast.app.station.view.StationViewBinder
import io.belvinor.android.podcast.app.episodelist.Refreshable

class PodcastSeekViewHolder(binding: ViewHolderDiscoverStationBinding,onSeekCallback: () -> Unit) :
  RecyclerView.ViewHolder(binding.root), Refreshable {

  private val player: StationEpisodeView = StationViewBinder().bind(binding,onSeekCallback)

  override fun refresh() {
    player.refresh()
  }

}
