/*
 * Builds the player page: createPresenter wraps the binding in a PlayerPageView, creates an
 * EpisodeUpdateSourceImpl that is also stored as the ClapPresenter's playerInfo, and hands both to
 * a PlayerPresenter. It then routes the binding's buttons, seek-bar gestures, flings and activity
 * START/STOP events to that presenter through the PlayerActions interface. It also applies fonts,
 * tints, backgrounds and status-bar spacing. The one presenter that every listener calls is
 * returned, so the caller and the UI act on the same object.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.episodeupdate.impl.EpisodeUpdateSourceImpl
import io.belvinor.android.podcast.app.playerpage.contract.ClapPresenter
import io.belvinor.android.podcast.app.playerpage.contract.PlayerActions
import io.belvinor.android.podcast.app.playback.ui.PlayerPresenter
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleEvent
import io.belvinor.android.podcast.utils.view.activity.lifecycleEvents
import io.belvinor.android.podcast.utils.view.applyTint
import io.belvinor.android.podcast.utils.view.background.applyDefaultCornerBackground
import io.belvinor.android.podcast.utils.view.background.applyOvalBackground
import io.belvinor.android.podcast.utils.view.fling.FlingEvent
import io.belvinor.android.podcast.utils.view.fling.FlingGestureListener
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.ktx.content.color
import io.belvinor.android.sdk.ktx.view.updateSize as setHeight

class PlayerPageBinder {

    /**
     * Listeners are attached only after the presenter exists, because every listener captures it.
     */
    fun createPresenter(
        binding: PlayerBinding,
        presenter: ClapPresenter
    ): PlayerActions {
        val v = PlayerPageView(binding)
        val source = EpisodeUpdateSourceImpl()
            .also { presenter.playerInfo = it }
        val p = PlayerPresenter(v, source, presenter)

        setListener(binding, p)
        bindStyles(binding)

        return p
    }

    private fun bindStyles(b: PlayerBinding) {
        with(b) {
            // The spacer is sized to the status bar height so the page content starts below it.
            spaceStatus.setHeight(height = getStatusBarHeight(getContext()))
            elapsedText.typeface = BarlowTypeface.getBarlowMedium(getContext())
            remainText.typeface = BarlowTypeface.getBarlowMedium(getContext())
            commentCountText.typeface = BarlowTypeface.getBarlowMedium(getContext())
            // The loading animation is set to repeat without end.
            ltLoading.repeatCount = ValueAnimator.INFINITE
            ltCollect.applyTint(Color.WHITE)
            // Four evenly spaced stops with each colour repeated give a solid top colour over the
            // first third, a blend over the middle third and a solid bottom colour over the last
            // third.
            mask.background = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                val topColor = getContext().color(R.color.black_ar64)
                val bottomColor = getContext().color(R.color.black_ar80)
                colors = intArrayOf(topColor, topColor, bottomColor, bottomColor)
            }
            buyEpiText.applyDefaultCornerBackground(R.color.c_soft_orange_ar80)
            ivPlayLock.applyOvalBackground(R.color.c_white_ar20)
        }
    }

    /**
     * The Disposables returned by subscribe are not kept, which is why CheckResult is suppressed.
     * ClickableViewAccessibility covers the raw touch listeners set below.
     */
    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun setListener(
        b: PlayerBinding,
        p: PlayerActions
    ) {
        with(b) {

            // Scrolling down on the seek bar jumps back five minutes, scrolling up jumps forward
            // five minutes, and gaining focus refreshes the progress.
            seekBarHandler.onScrollDownListener = { p.backward5Min() }
            seekBarHandler.onScrollUpListener = { p.forward5Min() }
            seekBarHandler.onFocusedListener = { p.updateProgress() }

            ivBack.clicks().subscribe { p.closePage() }

            ltCollect.clicks()
                .subscribe { p.onLikeClick() }

            ivShare.clicks()
                .subscribe { p.onShareClick() }

            podcastText.clicks()
                .subscribe {
                    // Only a plain click opens the podcast, not one that ends a text selection
                    val selectionStart = podcastText.selectionStart
                    val selectionEnd = podcastText.selectionEnd
                    // A TextView reports -1 for both ends when no text is selected, so only that
                    // case counts as a plain click.
                    if (selectionStart == -1 && selectionEnd == -1) {
                        p.showEpisodeInfo()
                    }
                }

            ltPlayPause.clicks()
                .subscribe { p.togglePlay() }

            ltRewind.clicks()
                .subscribe { p.rewind() }

            ltForward.clicks()
                .subscribe { p.forward30Sec() }

            ivShownoteEntry.clicks()
                .subscribe { p.onEpisodeActionClick() }

            ivCommentEntry.clicks()
                .subscribe { p.onCommentClick() }

            // Tapping the podcast image triggers the same share action as the share icon.
            ivPodcast.clicks()
                .subscribe { p.onShareClick() }

            // Unlock taps go through throttleClicks rather than clicks, as do the lock views
            // further down.
            buyEpiText.throttleClicks()
                .doOnNext { p.onUnlockClick() }
                .subscribe()

            // If no activity is found, no lifecycle events are observed. START and STOP map to
            // visible true and false, and all other events are ignored.
            getActivity()?.lifecycleEvents()
                ?.doOnNext {
                    when (it) {
                        ActivityLifecycleEvent.START -> p.onVisibilityChanged(true)
                        ActivityLifecycleEvent.STOP -> p.onVisibilityChanged(false)
                        else -> {
                        }
                    }
                }
                ?.subscribe()

            // On the whole container, a fling down closes the page, a fling up opens the playlist,
            // and taps do nothing.
            constrainContainer.setOnTouchListener(
                PlayerFlingListener(
                    p,
                    getContext()
                )
            )
            // The playlist entry arrow and label also open the playlist on a single tap.
            listOf(ivPlaylistDownArrow, playlistEntryText)
                .forEach {
                    it.setOnTouchListener(
                        PlayerTouchListener(
                            p,
                            getContext()
                        )
                    )
                }

            listOf(ivPlayLock, playLockText)
                .forEach {
                    it.throttleClicks()
                        .doOnNext { p.onUnlockClick() }
                        .subscribe()
                }

        }
    }

    /**
     * Differs from PlayerFlingListener only in handling a single tap.
     */
    private class PlayerTouchListener(
        private val presenter: PlayerActions,
        context: Context

    ) : FlingGestureListener(context) {

        override fun onFling(flingChecker: FlingEvent) {
            // Down is checked before up, and a fling that is neither has no effect.
            when {
                flingChecker.isFlingDown() -> {
                    presenter.closePage()
                }
                flingChecker.isFlingUp() -> {
                    presenter.onPlaylistOpen()
                }
            }
        }

        override fun onSingleTap() {
            presenter.onPlaylistOpen()
        }

    }

    /**
     * Handles flings only, so a tap on the container reaches no presenter action.
     */
    private class PlayerFlingListener(
        private val presenter: PlayerActions,
        context: Context

    ) : FlingGestureListener(context) {

        override fun onFling(flingChecker: FlingEvent) {
            when {
                flingChecker.isFlingDown() -> {
                    presenter.closePage()
                }
                flingChecker.isFlingUp() -> {
                    presenter.onPlaylistOpen()
                }
            }
        }

    }

}
