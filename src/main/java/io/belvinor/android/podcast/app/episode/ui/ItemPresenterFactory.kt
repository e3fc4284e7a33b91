/*
 * Wires a related-episode binding to a new presenter, so that taps on the root and read detection
 * on the root both report to that presenter. createPresenter builds the presenter around a
 * RelatedEpisodeView, then attaches the click and read handlers to it.
 */
package io.belvinor.android.podcast.app.episode.ui

import com.jakewharton.rxbinding3.view.clicks

import io.belvinor.android.podcast.app.binding.RelatedEpisodeBinding
import io.belvinor.android.podcast.app.episode.ui.contract.RelatedEpisodeView as RelatedEpisodePresenter
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeActionPresenter
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler

class ItemPresenterFactory {

    private fun bindMarkRead(
        binding: RelatedEpisodeBinding,
        presenter: RelatedEpisodePresenter
    ) {
        binding.root.getReadStateHandler().apply {
            // The same 0.9 value is passed as both ratios.
            setValidRatios(0.9f to 0.9f)
            // Focus changes from the read handler pass through this timer before onRead is
            // called.
            val timer = DelayedFocusTimer(300) {
                presenter.onRead()
            }
            // Focus changes from the handler reach onRead only through the timer, never directly.
            setReadListener(timer::onFocusChange)
        }
    }

    private fun bindClick(
        binding: RelatedEpisodeBinding,
        presenter: RelatedEpisodePresenter
    ) {
        // Without subscribe the click stream would not start and no tap would reach the presenter.
        binding.root.clicks().doOnNext {
            presenter.onShowNoteClick()
        }.subscribe()
    }

    /**
     * Each call builds a new presenter and attaches a new click subscription and read timer to the
     * binding's root.
     */
    fun createPresenter(binding: RelatedEpisodeBinding): RelatedEpisodePresenter {
        return EpisodeActionPresenter(RelatedEpisodeView(binding)).also {
            bindClick(binding, it)
            bindMarkRead(binding, it)
        }
    }
}
