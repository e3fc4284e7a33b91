/*
 * Assembles the pay-podcast card. A PodcastInfoViewImpl over the binding becomes the view of a
 * PodcastPresenterImpl, and taps on the card root are forwarded to that presenter. The presenter
 * is returned so the caller can feed it with showPodcast.
 */
package io.belvinor.android.podcast.app.paypodcast.view

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import io.belvinor.android.podcast.app.binding.PayPodcastBinding
import io.belvinor.android.podcast.app.paypodcast.contract.PodcastPresenter
import io.belvinor.android.podcast.app.paypodcast.presenter.PodcastPresenterImpl

class PodcastInfoViewFactory {
    fun createPresenter(binding: PayPodcastBinding): PodcastPresenter {
        val view = PodcastInfoViewImpl(binding)
        val presenter = PodcastPresenterImpl(view)
        binding.bindClicks(presenter)
        return presenter
    }

    /**
     * CheckResult is suppressed because the subscription's Disposable is discarded. Every tap on
     * the card root reaches onPlayClick.
     */
    @SuppressLint("CheckResult")
    fun PayPodcastBinding.bindClicks(presenter: PodcastPresenter) {
        root.clicks()
            .subscribe { presenter.onPlayClick() }
    }
}
