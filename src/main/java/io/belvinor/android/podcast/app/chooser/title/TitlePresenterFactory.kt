/*
 * Builds the presenter for a title list row by wrapping the binding in a TitleViewImpl and
 * creating a TitleHostPresenter over it. The row's click events are routed to the presenter's
 * onClick().
 */
package io.belvinor.android.podcast.app.chooser.title

import io.belvinor.android.podcast.app.binding.ViewHolderSubscribeListBinding
import io.belvinor.android.podcast.app.mine.podcast.card.contract.HostPresenter
import io.belvinor.android.podcast.app.mine.podcast.card.presenter.TitleHostPresenter
import io.belvinor.android.podcast.utils.rxbinding.clickEvents

class TitlePresenterFactory {

    fun createPresenter(
        binding: ViewHolderSubscribeListBinding
    ): HostPresenter {
        return TitleHostPresenter(
            TitleViewImpl(
                binding = binding
            ),
        ).apply {
            bindClick(binding, this)
        }
    }

    /**
     * Each click event calls onClick() in doOnNext. The Disposable from subscribe() is not kept,
     * so the subscription lasts as long as the click stream does.
     */
    private fun bindClick(bind: ViewHolderSubscribeListBinding, presenter: HostPresenter) {
        bind.clickEvents()
            .doOnNext { presenter.onClick() }
            .subscribe()
    }

}
