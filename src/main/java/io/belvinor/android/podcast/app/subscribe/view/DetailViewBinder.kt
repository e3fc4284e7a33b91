/*
 * Builds the presenter for one podcast row binding and wires the row's views to it. The binding is
 * wrapped in a PodcastDetailView, which the PodcastInfoPresenter receives. Then the buy button
 * gets its background, clicks are routed to the presenter, and the root's read-state handler is
 * set to pause it. Finally the presenter is returned as a HighlightController.
 */
package io.belvinor.android.podcast.app.subscribe.view

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ViewHolderNormalPodcastBinding
import io.belvinor.android.podcast.app.player.contract.HighlightController
import io.belvinor.android.podcast.app.podcast.info.PodcastInfoPresenter
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.shape.ShapeSpec
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler

class DetailViewBinder {

    fun createPresenter(binding: ViewHolderNormalPodcastBinding): HighlightController {
        val view = PodcastDetailView(binding)
        val presenter = PodcastInfoPresenter(view)

        binding.tintBuyButton()
        binding.setListener(presenter)
        binding.bindPressScale(presenter)
        return presenter
    }

    @SuppressLint("CheckResult")
    private fun ViewHolderNormalPodcastBinding.setListener(presenter: HighlightController) {
        // Subscribe clicks do not call the presenter; they only give haptic feedback, and only
        // while the presenter reports isPlaying.
        tvSubscribe.clicks()
            .subscribe { if (presenter.isPlaying) tvSubscribe.performHaptic() }
        tvBuy.clicks()
            .doOnNext { presenter.onPlay() }
            .subscribe()
        // Both buy-button clicks and clickEvents() on the binding call onPlay, so either path
        // triggers the same presenter action.
        clickEvents().subscribe { presenter.onPlay() }
    }

    private fun ViewHolderNormalPodcastBinding.bindPressScale(presenter: HighlightController) {
        root.getReadStateHandler().apply {
            setValidRatios(0.9f to 0.9f)
            setReadListener(
                DelayedFocusTimer(300) {
                    presenter.onPause()
                }::onFocusChange
            )
        }
    }

    private fun ViewHolderNormalPodcastBinding.tintBuyButton() {
        ShapeBackgrounds.create(ShapeSpec.color(R.color.c_soft_orange)).applyTo(tvBuy)
    }
}
