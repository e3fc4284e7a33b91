/*
 * Builds the presuppositions presenter for the discover header and wires the header's views to it.
 * createPresenter pairs a new model with a SearchHeaderView over the same binding, then styles the
 * search entry and attaches click handlers. The presenter must exist before setupListeners runs,
 * because the search-entry handler calls its submit.
 */
package io.belvinor.android.podcast.app.viewholder.header.view

import com.jakewharton.rxbinding3.view.clicks
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverHeaderBinding
import io.belvinor.android.podcast.app.feature.presupposition.contract.PresuppositionPresenter
import io.belvinor.android.podcast.app.feature.presupposition.model.PresuppositionModelImpl
import io.belvinor.android.podcast.app.feature.presupposition.presenter.PresuppositionPresenterImpl
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius

class HeaderPresenterFactory {

    fun createPresenter(binding: ViewHolderDiscoverHeaderBinding): PresuppositionPresenter {
        val model = PresuppositionModelImpl()
        val view = SearchHeaderView(binding)
        val presenter: PresuppositionPresenter = PresuppositionPresenterImpl(
            view,
            model
        )

        tintSearchEntry(binding)
        setupListeners(binding, presenter)
        return presenter
    }

    private fun tintSearchEntry(binding: ViewHolderDiscoverHeaderBinding) {
        ShapeBackgrounds.roundRectFillColor(R.color.dark_grayish_blue_ar12)
            .withDefaultCornerRadius()
            .apply(binding.laySearchEntry)
    }

    private fun setupListeners(binding: ViewHolderDiscoverHeaderBinding, presenter: PresuppositionPresenter) {
        binding.laySearchEntry.clicks().doOnNext {
            presenter.submit()
        }.subscribe()

        // Tapping the header animation only replays it in place and never reaches the presenter.
        binding.ltCosmos.clicks().doOnNext {
            binding.ltCosmos.playAnimation()
        }.subscribe()
    }
}
