/*
 * Builds the preset presenter for one inflated item. A SearchPresetView wraps the binding, the
 * presenter wraps that view, and taps on the text view go to the presenter's clear.
 */
package io.belvinor.android.podcast.app.presupposition.view

import io.belvinor.android.podcast.app.binding.ViewHolderPresuppositionBinding
import io.belvinor.android.podcast.app.presupposition.contract.PresuppositionCallback
import io.belvinor.android.podcast.app.presupposition.presenter.SearchPresetPresenter
import io.belvinor.android.podcast.utils.view.throttleClicks

class SearchPresetBinder {

    private fun bindClick(binding: ViewHolderPresuppositionBinding, presenter: PresuppositionCallback) {
        binding.textView.throttleClicks()
            .doOnNext { presenter.clear() }
            .subscribe()
    }

    fun createPresenter(binding: ViewHolderPresuppositionBinding): PresuppositionCallback {
        val view = SearchPresetView(binding)
        return SearchPresetPresenter(view).also { presenter ->
            bindClick(binding, presenter)
        }
    }
}
