/*
 * Wires a station view holder binding to a StationEpisodePresenter, which bind returns. It styles
 * the card, turns read-focus changes into autoplay and delayed play-start calls, and keeps the
 * presenter and seek bar labels in step with StationService while the root view is attached.
 * Clicks and seek gestures reach the presenter or StationService through the seek bar and
 * SeekGestureCallback. The episode provider handed to the presenter reads the previous, current
 * and next episodes from StationService each time it is called.
 */
package io.belvinor.android.podcast.app.station.view

import com.jakewharton.rxbinding3.view.clicks
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverStationBinding
import io.belvinor.android.podcast.app.preload.runIfDebug
import io.belvinor.android.podcast.app.station.ui.contract.StationEpisodeView
import io.belvinor.android.podcast.app.station.presenter.StationEpisodePresenter
import io.belvinor.android.podcast.app.station.StationService
import io.belvinor.android.podcast.app.viewholder.station.view.widget.SeekGestureHandler
import io.belvinor.android.podcast.app.viewholder.station.view.widget.StationSeekBar
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.attachedState
import io.belvinor.android.podcast.utils.view.findAncestor
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler
import kotlin.jvm.internal.Ref

class StationViewBinder {

    fun bind(
        binding: ViewHolderDiscoverStationBinding,
        onSeekCallback: () -> Unit
    ): StationEpisodeView {
        applyStyle(binding)
        val control = EpisodeViewImpl(binding)
        val presenter = StationEpisodePresenter(control)
        bindGesture(binding, presenter)
        // A mutable holder, so the attach-state lambda can keep the remover returned by
        // addEpisodeListener across emissions.
        val unwatchFunc: Ref.ObjectRef<(() -> Unit)?> = Ref.ObjectRef()
        binding.root.attachedState()
            .doOnNext { attached ->
                unwatchFunc.element?.invoke()
                unwatchFunc.element = null
                if (attached) {
                    unwatchFunc.element = StationService.addEpisodeListener { station ->
                        station?.let {
                            presenter.onStationChanged(it)
                        }
                        // Labels cover offsets -2 to 2 around the current episode; a missing
                        // episode or recommendation becomes an empty label.
                        val labelPrev2 = StationService.getEpisode(-2)?.recommendation ?: ""
                        val labelPrev = StationService.getEpisode(-1)?.recommendation ?: ""
                        val currentLabel = station?.recommendation ?: ""
                        val labelNext = StationService.getEpisode(1)?.recommendation ?: ""
                        val labelNext2 = StationService.getEpisode(2)?.recommendation ?: ""
                        binding.seekBar.setLabels(
                            labelPrev2, labelPrev, /*current*/currentLabel, labelNext, labelNext2
                        )
                        // refresh is handed to runIfDebug rather than called directly.
                        runIfDebug { presenter.refresh() }
                    }
                }
            }.subscribe()
        bindSeekBar(binding, presenter, onSeekCallback)
        // Each call yields up to three episodes; offsets with no episode are dropped.
        presenter.setEpisodeProvider { NeighborEpisodeListProvider().filterNotNull() }
        return presenter
    }

    private object NeighborEpisodeListProvider : (() -> List<EpisodeWrapper?>) {
        override fun invoke(): List<EpisodeWrapper?> {
            // Offsets -1, 0 and 1 are relative positions passed to StationService.getEpisode; any
            // of them may be null.
            return listOf(
                StationService.getEpisode(-1)?.epiWrapper, // previous
                StationService.getEpisode(0)?.epiWrapper, // current
                StationService.getEpisode(1)?.epiWrapper // next
            )
        }
    }

    private fun applyStyle(binding: ViewHolderDiscoverStationBinding) {
        // Both stripe colours are set to the same resource.
        binding.station.background = StripeDrawable(75).apply {
            colors = (
                intArrayOf(
                    ColorUtils.getColor(binding.context, R.color.black_ar01),
                    ColorUtils.getColor(binding.context, R.color.black_ar01)
                )
            )
        }
        ShapeBackgrounds.roundRectFillColor(R.color.c_black_ar03)
            .withDefaultCornerRadius()
            .apply(binding.epiContent)
        ShapeBackgrounds.roundRectFillColor(R.color.c_white)
            .setRadius(5f)
            .apply(binding.stationContent)
    }

    private fun bindGesture(
        binding: ViewHolderDiscoverStationBinding,
        presenter: StationEpisodeView
    ) {
        val markReadStateHandler = binding.root.getReadStateHandler().apply {
            // Both ratios are set to 0.9.
            setValidRatios(0.9f to 0.9f)
        }
        // The autoplay flag follows focus at once in the read listener below, while onPlayStarted
        // goes through this timer, built with 1000L.
        val delayedFocusTimer = DelayedFocusTimer(1000L) { presenter.onPlayStarted() }
        markReadStateHandler.setReadListener { isFocused ->
            delayedFocusTimer.setFocused(isFocused)
            presenter.setAutoPlay(isFocused)
        }
    }

    private fun bindSeekBar(
        binding: ViewHolderDiscoverStationBinding,
        presenter: StationEpisodeView,
        onSeekCallback: () -> Unit
    ) {
        binding.epiContent.clicks().doOnNext { presenter.onOpenSourceClick() }.subscribe()
        binding.episodeImage.clicks()
            .doOnNext {
                presenter.onOpenLinkClick()
            }.subscribe()
        val seekBar = binding.seekBar
        val seekGestureHandler = SeekGestureHandler(
            binding.context, SeekGestureCallback(
                seekBar, binding
            )
        )
        binding.station.setGestureHandler(seekGestureHandler)
        // Any playing station is paused, with a toast, before moving. isAscend true asks for the
        // next episode and false for the previous; onSeekCallback runs even when StationService
        // returns no episode and nothing is shown.
        seekBar.setOnSeekListener { isAscend ->
            if (StationService.isPlaying) {
                binding.context.showToast(R.string.finish_today_station)
                StationService.pause()
            }
            val episode = if (isAscend) {
                StationService.getNextEpisode()
            } else {
                StationService.getPrevEpisode()
            }
            episode?.let {
                presenter.showStation(it)
            }
            onSeekCallback()
        }
    }

    /**
     * Turns raw gesture events from SeekGestureHandler into seek bar motion and stops parent views
     * from taking over the touch.
     */
    private class SeekGestureCallback(
        private val seekBar: StationSeekBar,
        private val binding: ViewHolderDiscoverStationBinding
    ) :
        SeekGestureHandler.GestureCallback {

        override fun onDragStart() {
            // Once a drag starts, the station view's parents are asked not to intercept further
            // touch events.
            binding.station.requestDisallowInterceptTouchEvent(true)
        }

        override fun onPress() {
            // A running seek bar animation is cancelled as soon as the finger touches down.
            seekBar.cancelAnimation()
            // 使 Tab 下的手势拦截生效
            (binding.station.findAncestor { it is ViewPager } as? ViewGroup)
                ?.requestDisallowInterceptTouchEvent(true)
        }

        override fun onDrag(delta: Float) {
            // Drag deltas go to the seek bar unchanged.
            seekBar.drag(delta)
        }

        override fun onRelease(velocity: Float) {
            // Release velocity is passed to the seek bar as a fling.
            seekBar.onFling(velocity)
        }
    }
}
