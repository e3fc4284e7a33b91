/*
 * Builds the collection header's view and presenter from a binding and subscribes the close and
 * share buttons to the host contract. The returned presenter only fills in content; button taps go
 * to hostPresenter, not to it.
 */
package io.belvinor.android.podcast.app.page.epicoll.detail.header.view

import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.EpiCollHeaderBinding
import io.belvinor.android.podcast.app.bottomsheet.epicoll.contract.CollectionContract
import io.belvinor.android.podcast.app.page.epicoll.detail.header.contract.HeaderPresenter
import io.belvinor.android.podcast.app.page.epicoll.detail.header.presenter.HeaderPresenterImpl

class HeaderFactory {

    private fun bindActions(binding: EpiCollHeaderBinding, hostPresenter: CollectionContract) {
        // Subscriptions start at creation, so each call to createPresenter adds another pair of
        // click handlers for the same binding.
        binding.ivClose.clicks()
            .doOnNext { onCloseClicked(hostPresenter, it) }
            .subscribe()
        binding.ivShare.clicks()
            .doOnNext { onShareClicked(hostPresenter, it) }
            .subscribe()
    }

    private fun onCloseClicked(hostPresenter: CollectionContract, unit: Unit) = hostPresenter.close()

    private fun onShareClicked(hostPresenter: CollectionContract, unit: Unit) = hostPresenter.showCollection()

    fun createPresenter(
        binding: EpiCollHeaderBinding,
        hostPresenter: CollectionContract
    ): HeaderPresenter {
        val viewImpl = HeaderViewImpl(binding)
        val presenter = HeaderPresenterImpl(viewImpl)

        bindActions(binding, hostPresenter)

        return presenter
    }
}
