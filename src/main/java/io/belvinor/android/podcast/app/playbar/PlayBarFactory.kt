/*
 * Builds the play bar: it sets up the playlist host, inflates the bar layout into the given
 * container and pairs a PlayBarViewImpl with a PlayBarPresenter that drives it. create reads teen
 * mode once and uses that value both to configure the presenter and to hide the playlist entry, so
 * the two agree for the bar's lifetime. setListener routes click and touch sources on the binding
 * to the presenter. For debug users, a LogStore listener also feeds the presenter until the bar
 * view is detached.
 */
package io.belvinor.android.podcast.app.playbar

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible

import app.podcast.cosmos.R

import io.belvinor.android.podcast.app.teenmode.TeenModeManager
import io.belvinor.android.podcast.app.binding.PlayerBarBinding
import io.belvinor.android.podcast.app.log.LogStore
import io.belvinor.android.podcast.app.debug.DebugSettings
import io.belvinor.android.podcast.app.playbar.control.PlayBarControl
import io.belvinor.android.podcast.app.playbar.presenter.PlayBarPresenter
import io.belvinor.android.podcast.app.playlist.edit.setPlaylistHost
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.detachEvents
import io.belvinor.android.podcast.utils.view.background.applyOvalBackground
import io.belvinor.android.podcast.utils.view.fling.FlingEvent
import io.belvinor.android.podcast.utils.view.fling.FlingGestureListener
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.podcast.utils.view.hapticClicks
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.podcast.utils.view.throttleClicks
import com.jakewharton.rxbinding3.view.clicks

class PlayBarFactory {
    fun create(
        rlPlaylistHost: RelativeLayout,
        barContainer: ViewGroup,
        edgeOffsetDp: Float = 0f
    ): PlayBarViewImpl {
        // The host is set up before the bar is inflated, and edgeOffsetDp is passed through
        // unchanged (0f when the caller omits it).
        rlPlaylistHost.setPlaylistHost(edgeOffsetDp)
        // attachToParent is true, so the inflated bar is already added to barContainer when create
        // returns.
        val binding = PlayerBarBinding.inflate(barContainer.context.getInflater(), barContainer, true)
        val view = PlayBarViewImpl(binding)
        val isTeenMode = TeenModeManager.isTeenModeEnabled()
        // The presenter gets the inverted teen-mode flag, so it receives false whenever teen mode
        // is on.
        val presenter = PlayBarPresenter(view, !isTeenMode)

        PlaylistIconAnimator(
            binding.ivPlaylistAnim,
            binding.playlistEntryBg
        ).observeEpisode()

        applyLayoutState(binding, isTeenMode)
        binding.setListener(presenter)

        // Any selection held in SelectionManager is dropped on every call to create.
        SelectionManager.clearAll()

        observeEnabledUnwatch(binding, presenter)

        return view
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    fun PlayerBarBinding.setListener(presenter: PlayBarControl) {
        // Clicks that arrive while the button is disabled (see PlayBarViewImpl.setEnabled) are
        // dropped. Haptic feedback is given only when onPlayPauseClick returns true.
        layControl.ivPlayPause.clicks()
            .filter { layControl.ivPlayPause.isEnabled }
            .subscribe {
                if (presenter.onPlayPauseClick()) {
                    layControl.ivPlayPause.performHaptic()
                }
            }

        ivPlaylistEntry
            .hapticClicks()
            .subscribe { presenter.onPlaylistClick() }

        // A plain click, a single tap and an upward fling all call onBarClick. Other fling
        // directions are ignored.
        layPlayBarMain.setOnClickListener { presenter.onBarClick() }
        layPlayBarMain.setOnTouchListener(object : FlingGestureListener(context) {
            override fun onFling(flingChecker: FlingEvent) {
                if (flingChecker.isFlingUp()) {
                    presenter.onBarClick()
                }
            }

            override fun onSingleTap() {
                presenter.onBarClick()
            }
        })

        // Clicking the lock icon shown for stations calls onBarClick, the same as tapping the bar.
        ivPlayLock.throttleClicks()
            .doOnNext { presenter.onBarClick() }
            .subscribe()
    }

    @SuppressLint("CheckResult")
    private fun observeEnabledUnwatch(binding: PlayerBarBinding, presenter: PlayBarControl) {
        // Non-debug users get no LogStore listener, so this path never calls onPlayingChanged for
        // them.
        if (!DebugSettings.isDebugUser()) return

        // Stop listening once the bar is detached
        val enabledUnwatchFunc = LogStore.addBoolListener { presenter.onPlayingChanged(it) }
        // addBoolListener returns the function that removes the listener, and the detach
        // subscription calls it.
        binding.detachEvents().subscribe { enabledUnwatchFunc() }
    }

    private fun applyLayoutState(binding: PlayerBarBinding, isTeenMode: Boolean) {
        binding.tvDescription.typeface = BarlowTypeface.getBarlowMedium(binding.context)

        // In teen mode both the playlist entry icon and its background are hidden, and otherwise
        // both are shown, matching the flag given to the presenter in create.
        listOf(binding.ivPlaylistEntry, binding.playlistEntryBg)
            .forEach { it.isVisible = !isTeenMode }

        binding.ivPlayLock.applyOvalBackground(R.color.c_soft_orange_ar10)
    }
}
