/*
 * Builds a SubscribeDialogPresenter around a RecommendCardView and connects the card's binding to
 * it: styling, clicks on the subscribe text, the not-interested area and the root, and read-state
 * focus that drives a DelayedFocusTimer ending in showRecommend. While the root is attached to a
 * window, the function returned by SubscribeCallbacks.addCallback is held in one field, then
 * invoked and dropped on detach.
 */
package io.belvinor.android.podcast.app.recommend2

import android.graphics.drawable.LayerDrawable
import app.podcast.cosmos.R
import com.jakewharton.rxbinding4.view.attaches
import com.jakewharton.rxbinding4.view.detaches
import io.belvinor.android.podcast.app.binding.PodGuideSubscribeBinding
import io.belvinor.android.podcast.app.recommend.RecommendViewControl
import io.belvinor.android.podcast.app.recommend.presenter2.SubscribeCallbacks
import io.belvinor.android.podcast.app.recommend.presenter2.SubscribeDialogPresenter
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.content.getDrawableCompat
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler

class RecommendCardBinder {
    /**
     * Holds the function returned for the current attachment; it is null until the root attaches
     * and null again after each detach.
     */
    private var addSubscribeEmptyBlock: (() -> Unit)? = null

    /**
     * setupStyle may register the subscribe callback at once if the root is already attached, and
     * bindClicks then covers later attaches; the presenter is returned for the caller to drive.
     */
    fun createPresenter(
        binding: PodGuideSubscribeBinding,
        closeBlock: (removeData: Boolean) -> Unit,
        addSubscribeEmptyBlockIfNeed: () -> Unit = DefaultAction,
        notifyRvScrolled: () -> Unit
    ): RecommendViewControl {
        val presenter = SubscribeDialogPresenter(
            RecommendCardView(
                binding,
                notifyRvScrolled
            ), closeBlock, addSubscribeEmptyBlockIfNeed
        )

        setupStyle(binding, presenter)
        bindClicks(binding, presenter)
        setupMarkRead(binding, presenter)

        return presenter
    }

    /**
     * No-op default so callers may omit addSubscribeEmptyBlockIfNeed.
     */
    private object DefaultAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Keeps the function returned by addCallback so the detach handler can invoke it.
     */
    private fun startAddSubscribeTimer(presenter: RecommendViewControl) {
        addSubscribeEmptyBlock = SubscribeCallbacks.addCallback(AddSubscribeEmptyAction(presenter))
    }

    private fun bindClicks(
        binding: PodGuideSubscribeBinding,
        presenter: RecommendViewControl
    ) {
        binding.subscribeText.throttleClicks()
            .doOnNext { presenter.hideRecommend() }.subscribe()

        binding.notInterestedLayout.throttleClicks().doOnNext { presenter.closeRecommend(true) }
            .subscribe()

        binding.root.throttleClicks()
            .doOnNext { presenter.resetRecommend() }
            .subscribe()

        // attaches() only emits on later attach events, which is why setupStyle also checks
        // isAttachedToWindow.
        binding.root.attaches().doOnNext { startAddSubscribeTimer(presenter) }.subscribe()
        // The stored function runs once and is cleared, so a second detach without a new attach
        // invokes nothing.
        binding.root.detaches().doOnNext {
            addSubscribeEmptyBlock?.invoke()
            addSubscribeEmptyBlock = null
        }.subscribe()
    }

    private fun setupMarkRead(
        binding: PodGuideSubscribeBinding,
        presenter: RecommendViewControl
    ) {
        val root = binding.root

        // Focus changes from the read-state handler, under the 0.9 ratio pair, feed a timer built
        // with DELAY_FOR_MARK_READ whose completion calls showRecommend.
        val readStateHandler = root.getReadStateHandler()
        readStateHandler.setValidRatios(0.9f to 0.9f)
        val timer = DelayedFocusTimer(
            DELAY_FOR_MARK_READ,
            MarkReadCompleteAction(presenter)
        )
        readStateHandler.setReadListener(MarkReadListener(timer))
    }

    class MarkReadListener(private val timer: DelayedFocusTimer) : (Boolean) -> Unit {
        override fun invoke(focused: Boolean) {
            timer.setFocused(focused)
        }
    }

    class MarkReadCompleteAction(private val presenter: RecommendViewControl) : () -> Unit {
        override fun invoke() {
            presenter.showRecommend()
        }
    }

    private fun setupStyle(
        binding: PodGuideSubscribeBinding,
        presenter: RecommendViewControl
    ) {
        // LayerDrawable paints layers in array order, so the stripe, given the same colour at both
        // entries, lies over the background drawable.
        binding.backgroundView.setBackground(
            LayerDrawable(
                arrayOf(
                    binding.context.getDrawableCompat(R.drawable.bg_recommended_podcast),
                    StripeDrawable().apply {
                        val color = binding.context.getColorCompat(R.color.black_ar01)
                        colors = (
                            intArrayOf(
                                color,
                                color
                            )
                        )
                    }
                )
            )
        )

        ShapeBackgrounds.roundRectFillColor(R.color.black_ar05)
            .setRadius(2f)
            .apply(binding.listenCountText)

        ShapeBackgrounds.roundRectFillColor(R.color.bright_cyan)
            .setRadius(3f)
            .apply(binding.subscribeText)

        // Covers a root already attached when the presenter is built, which the attaches stream in
        // bindClicks will not report.
        if (binding.root.isAttachedToWindow) {
            startAddSubscribeTimer(presenter)
        }
    }

    /**
     * When invoked through SubscribeCallbacks it asks the presenter to close the card with a delay
     * of 1000.
     */
    private class AddSubscribeEmptyAction(private val presenter: RecommendViewControl) :
        () -> Unit {
        override fun invoke() {
            presenter.closeRecommend(delay = 1000)
        }
    }

    companion object {
        private const val DELAY_FOR_MARK_READ = 1000L
    }
}
