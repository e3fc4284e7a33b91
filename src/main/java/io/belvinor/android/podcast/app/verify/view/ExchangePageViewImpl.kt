package io.belvinor.android.podcast.app.verify.view

import android.view.View
import io.belvinor.android.podcast.app.binding.LayoutExchangeBinding
import io.belvinor.android.podcast.app.purchase.dialog.ExchangeSuccessView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.verify.contract.ExchangePageView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast

/**
 * The redeem-code sheet: the code input while typing, then the redeemed podcast or episode in
 * the container in its place.
 */
class ExchangePageViewImpl(
    private val binding: LayoutExchangeBinding,
    private val dismissCallback: () -> Unit
) : ExchangePageView {

    override fun setLoading(isLoading: Boolean) {
        binding.layInput.progressBarLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.layInput.tvConfirmExchange.isEnabled = !isLoading
    }

    override fun showResult(result: Any) {
        val container = binding.container
        when (result) {
            is Podcast -> PodcastCompleteView().createView(container, result, dismissCallback)
            is EpisodeWrapper -> ExchangeSuccessView().createView(container, result, dismissCallback)
            else -> return
        }
        binding.layInput.root.visibility = View.GONE
    }

    override fun getPageNames() = binding.getRootPageNames()
}
