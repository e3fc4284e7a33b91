/*
 * Implements the presenter's view through the card binding: paths go to the router through the
 * binding's context, and page names come from the binding's root page names.
 */
package io.belvinor.android.podcast.app.station.ui.episode.view

import router.startRouter
import io.belvinor.android.podcast.app.binding.PlaylistStationBinding
import io.belvinor.android.podcast.app.singleton.event.rootPageNames
import io.belvinor.android.podcast.app.station.ui.episode.contract.EpisodePlayerView
import io.belvinor.android.podcast.utils.rxbinding.context

class EpisodePlayerViewImpl(private val binding: PlaylistStationBinding) : EpisodePlayerView {

    override fun openPath(path: String) {
        binding.context.startRouter(path)
    }

    override fun getPageName() = binding.rootPageNames
}
