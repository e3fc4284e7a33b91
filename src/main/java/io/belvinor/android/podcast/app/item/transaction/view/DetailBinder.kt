/*
 * Builds a transaction row. It wraps the binding in DetailViewImpl, creates the presenter, sets
 * the Barlow medium typeface on the symbol, amount and date, and wires clicks to openTarget. The
 * caller keeps the returned presenter to call bindData for each item.
 */
package io.belvinor.android.podcast.app.item.transaction.view

import android.annotation.SuppressLint
import io.belvinor.android.podcast.app.binding.TransactionItemBinding
import io.belvinor.android.podcast.app.item.transaction.contract.DetailPresenter
import io.belvinor.android.podcast.app.item.transaction.presenter.DetailPresenterImpl
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.font.BarlowTypeface

class DetailBinder {

    @SuppressLint("CheckResult")
    private fun bindActions(binding: TransactionItemBinding, presenter: DetailPresenter) {
        // Each click event runs openTarget, which uses whatever item was bound last; the
        // subscription result is not kept.
        binding.clickEvents()
            .subscribe { presenter.openTarget() }
    }

    private fun applyTypefaces(binding: TransactionItemBinding) {
        listOf(binding.symbol, binding.amount, binding.date).forEach {
            it.typeface = BarlowTypeface.getBarlowMedium(binding.getContext())
        }
    }

    fun create(binding: TransactionItemBinding): DetailPresenter {
        val view = DetailViewImpl(binding)
        return DetailPresenterImpl(view).apply {
            applyTypefaces(binding)
            bindActions(binding, this)
        }
    }
}
