/*
 * Assembles one episode row: it wraps the binding in EpisodeItemView, builds
 * SquareEpisodePresenter around that view, then styles the backgrounds and routes clicks and focus
 * events back to the presenter. The presenter must exist before bindClicks and setupFocusAnimation
 * run, because their callbacks capture it.
 */
package io.belvinor.android.podcast.app.episode.item

import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ViewHolderSquareEpisodeBinding
import io.belvinor.android.podcast.app.square.page.presenter.SquareEpisodePresenter
import io.belvinor.android.podcast.app.square.page.view.SquareEpisodeView
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.ktx.content.color
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler

class PresenterFactory {
    fun createPresenter(
        binding: ViewHolderSquareEpisodeBinding,
        needScrollToCur: (Int) -> Boolean
    ): SquareEpisodeView {
        val itemView = EpisodeItemView(binding)
        val presenter = SquareEpisodePresenter(itemView, needScrollToCur)
        applyTagStyle(binding)
        bindClicks(binding, presenter)
        setupFocusAnimation(binding, presenter)
        return presenter
    }

    private fun bindClicks(binding: ViewHolderSquareEpisodeBinding, presenter: SquareEpisodeView) {
        // Row clicks go to onItemClick, while the nickname and the cover both go to onPodcastClick
        // and so share one handler.
        binding.clickEvents().doOnNext { presenter.onItemClick() }.subscribe()
        listOf(binding.stvNickname, binding.ivPodCover).forEach {
            it.clicks().doOnNext { presenter.onPodcastClick() }.subscribe()
        }
    }

    private fun setupFocusAnimation(binding: ViewHolderSquareEpisodeBinding, presenter: SquareEpisodeView) {
        binding.root.getReadStateHandler().apply {
            setValidRatios(0.9f to 0.9f)

            // fires once the item has stayed focused for 1000 ms
            val timer = DelayedFocusTimer(1000L) { presenter.onPlayClick() }
            // Focus changes reported by the read-state handler drive the timer, which calls
            // onPlayClick rather than onItemClick.
            setReadListener(timer::onFocusChange)
        }
    }

    private fun applyTagStyle(binding: ViewHolderSquareEpisodeBinding) {
        // The root layout gets a white rounded rectangle with radius 5f, and the tag gets a bright
        // cyan fill at alpha 0.08f with radius 2f.
        ShapeBackgrounds.roundRectFillColor(R.color.c_white)
            .setRadius(5f)
            .apply(binding.rootLayout)

        ShapeBackgrounds.roundRectFillAttr(
            binding.tvTag.context.color(R.color.bright_cyan)
                .withAlpha(0.08f)
        )
            .setRadius(2f)
            .apply(binding.tvTag)
    }
}
