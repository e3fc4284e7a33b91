/*
 * Builds the success panel shown after an exchange. It reuses the episode purchase-success layout,
 * binds the episode and its actions, then sets the exchange title.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import android.view.View
import android.view.ViewGroup
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PayDialogBuyEpiSuccessBinding
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.inflater

class ExchangeSuccessView {

    fun createView(
        parent: ViewGroup,
        wrapper: EpisodeWrapper,
        dismissCallback: () -> Unit
    ): View {
        // Inflated with attachToParent set to true, so the returned root is already inside parent.
        val binding = PayDialogBuyEpiSuccessBinding.inflate(parent.context.inflater, parent, true)
        bindEpisode(binding, wrapper)
        bindActions(binding, wrapper, dismissCallback)
        binding.tvTitle.setText(R.string.exchange_successfully)
        return binding.root
    }
}
