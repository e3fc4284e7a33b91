/*
 * Builds the presenter for a cover card by wrapping the binding in a CoverViewImpl and pairing it
 * with the host SubscribePresenter. Before the presenter is returned, clicks on the card's root
 * view are forwarded to its onClick().
 */
package io.belvinor.android.podcast.app.chooser.cover

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import io.belvinor.android.podcast.app.binding.ViewHolderSubscribeCoverBinding
import io.belvinor.android.podcast.app.mine.podcast.card.contract.HostCardPresenter
import io.belvinor.android.podcast.app.mine.podcast.card.presenter.HostCardPresenterImpl
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter

class CoverPresenterFactory {

    fun createPresenter(
        binding: ViewHolderSubscribeCoverBinding,
        hostPresenter: SubscribePresenter
    ): HostCardPresenter {
        return HostCardPresenterImpl(
            CoverViewImpl(
                binding = binding
            ),
            hostPresenter
        ).apply {
            bindClick(binding, this)
        }
    }

    /**
     * CheckResult is suppressed because the Disposable from subscribe is not stored, so the click
     * stream stays subscribed for as long as the root view emits.
     */
    @SuppressLint("CheckResult")
    private fun bindClick(bind: ViewHolderSubscribeCoverBinding, presenter: HostCardPresenter) {
        bind.root.clicks()
            .subscribe { presenter.onClick() }
    }

}
