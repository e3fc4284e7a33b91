/*
 * Declares the two user actions the exchange popup forwards to its presenter.
 */
package io.belvinor.android.podcast.app.verify.contract

interface ExchangePresenter {

    fun submit(code: String)

    fun cancel(code: String)
}
