/*
 * Builds the EpisodeBinder for an episode row by wrapping the row's binding in a CacheStateView
 * and passing that view to EpisodePlayProgressPresenter.
 */
package io.belvinor.android.podcast.app.episode.cache

import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeBinder
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodePlayProgressPresenter

class CacheStateFactory {
    fun createPresenter(binding: EpisodeNormalHolderBinding): EpisodeBinder = EpisodePlayProgressPresenter(
        CacheStateView(binding)
    )
}
