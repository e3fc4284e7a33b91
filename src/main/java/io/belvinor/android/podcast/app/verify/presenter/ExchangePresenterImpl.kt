/*
 * Drives the exchange popup. Submit sends a non-empty code through the repository and shows the
 * result, while both submit and cancel record a click event. Loading is switched on before the
 * request and switched off in doFinally, so it clears on success, error or disposal.
 */
package io.belvinor.android.podcast.app.verify.presenter

import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.verify.contract.ExchangePageView
import io.belvinor.android.podcast.app.verify.contract.ExchangePresenter
import io.belvinor.android.podcast.app.verify.contract.VerifyRepository
import io.belvinor.android.podcast.app.verify.impl.VerifyRepositoryImpl
import io.belvinor.android.podcast.model.convert.rx.wrapAnyPage

class ExchangePresenterImpl(private val view: ExchangePageView) : ExchangePresenter {

    private val repository: VerifyRepository = VerifyRepositoryImpl()

    override fun submit(code: String) {
        // An empty code skips both the request and the loading state, but the click is still
        // tracked below.
        if (code.isNotEmpty()) {
            view.setLoading(true)
            repository.requestVerify(code)
                .wrapAnyPage()
                .doOnSuccess { view.showResult(it) }
                .doFinally { view.setLoading(false) }
                .subscribe()
        }
        trackClick(code, true)
    }

    override fun cancel(code: String) {
        trackClick(code, false)
    }

    private fun trackClick(code: String, isConfirmExchange: Boolean) {
        trackEvent {
            updateContentAddInfo {
                input = code
            }
            updateContentInfo {
                title = "voucher"
                // Submit and cancel share one event, and only this content field tells them apart.
                content = if (isConfirmExchange) "redeem" else "cancel"
            }
            addPageNames(view.getPageNames())
            addClickEvent("popup_window_click")
        }
    }
}
