/*
 * Plain card that enables buy-for-paid-episode and going to show notes when buy is tapped.
 */
package io.belvinor.android.podcast.app.episode.holder

import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding

class PlainEpisodeHolder(binding: EpisodeNormalHolderBinding) : ConfigurableEpisodeHolder(
    binding,
    showBuyForPayEpi = true,
    goShownotesOnClickBuy = true
)
