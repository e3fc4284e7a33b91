/*
 * Rotates suggested search keywords inside a FrameLayout, stacking one TextView per item and
 * switching between them every 3.5 seconds. setPresuppositions rebuilds the views and restarts the
 * cycle, or shows a placeholder hint when the list is empty. On each tick the current view
 * animates out and the next animates in, through two shared AnimatorSets that are retargeted every
 * time. The index fields track the visible item and where to resume. pauseAnim and resumeAnim,
 * driven by the host lifecycle, stop and restart the interval while keeping the position.
 */
package io.belvinor.android.podcast.app.viewholder.header.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.podcast.cosmos.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.belvinor.android.podcast.remote.model.Presupposition
import io.belvinor.android.sdk.ktx.content.getColorCompat as acquireColor
import java.util.concurrent.TimeUnit

@SuppressLint("ObjectAnimatorBinding")
class TextSwitcherHelper(val view: FrameLayout) : LifecycleObserver {

    companion object {
        private const val ENTER_ANIM_DURATION = 700L
        private const val EXIT_ANIM_DURATION = 700L
        /**
         * 600 ms, so the exit fade ends before the 700 ms scale-down does.
         */
        private const val EXIT_ANIM_TRANSLATION_ALPHA_DURATION = EXIT_ANIM_DURATION - 100L

        /**
         * Ticks every 3500 ms, and the first switch comes one full period after subscribing. Each
         * 700 ms animation ends long before the next tick.
         */
        private const val CYCLE_PERIOD = 3500L
    }

    /**
     * A second control point with a y of 1.1 makes the curve overshoot slightly before it settles.
     */
    private val interpolator = PathInterpolator(0.78f, 0.03f, 0f, 1.1f)

    private val textViews = mutableListOf<TextView>()

    /**
     * The targets are null here; scheduleCycle sets the target before each start. The outgoing
     * view drifts up 3px while it fades and shrinks to zero scale.
     */
    private val exitAnimator: AnimatorSet by lazy {
        val translationY = ObjectAnimator
            .ofFloat(null, "translationY", 0F, -3F)
            .setDuration(ENTER_ANIM_DURATION)

        val alpha = ObjectAnimator
            .ofFloat(null, "alpha", 1F, 0F)
            .setDuration(EXIT_ANIM_TRANSLATION_ALPHA_DURATION)

        val scaleX = ObjectAnimator
            .ofFloat(null, "scaleX", 1F, 0F)
            .setDuration(EXIT_ANIM_DURATION)

        val scaleY = ObjectAnimator
            .ofFloat(null, "scaleY", 1F, 0F)
            .setDuration(EXIT_ANIM_DURATION)

        return@lazy AnimatorSet().apply {
            this.interpolator = this@TextSwitcherHelper.interpolator
            this.playTogether(
                translationY,
                alpha,
                scaleX,
                scaleY
            )
        }
    }

    private val enterAnimator: AnimatorSet by lazy {
        val translationY = ObjectAnimator
            .ofFloat(null, "translationY", 10F, 0F)
            .setDuration(ENTER_ANIM_DURATION)


        val alpha = ObjectAnimator
            .ofFloat(null, "alpha", 0F, 1F)
            .setDuration(ENTER_ANIM_DURATION)


        return@lazy AnimatorSet().apply {
            interpolator = this@TextSwitcherHelper.interpolator
            playTogether(
                translationY,
                alpha
            )
        }
    }

    /**
     * Every created TextView shares this one LayoutParams instance, full width and centered in the
     * frame.
     */
    private val defaultLayoutParams by lazy {
        FrameLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    // 搜索轮播文案
    private var currentIndex = -1
    /**
     * nextIndex holds the index most recently brought in, and pendingIndex the index a restarted
     * cycle shows first; stopCycle copies nextIndex into pendingIndex.
     */
    private var nextIndex = -1
    private var pendingIndex = -1

    // 轮播的数量
    private var slideCount = 0

    /**
     * paused becomes true once a cycle has been subscribed and is reset by stopCycle. resumeAnim
     * restarts the cycle only when it is false.
     */
    private var paused = false

    private var cycleDisposable: Disposable? = null

    init {
        showPlaceholder()
    }

    private fun createTextView(text: String): TextView {
        return TextView(view.context).apply {
            layoutParams = defaultLayoutParams

            maxLines = 1
            gravity = Gravity.CENTER
            setText(text)
            // New views start invisible, so only the view the cycle reveals can be seen in the
            // stack.
            alpha = 0F
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(context.acquireColor(R.color.very_dark_grayish_blue_ar60))
            textSize = 15F
        }
    }

    private fun showPlaceholder() {
        view.removeAllViews()
        textViews.clear()
        // 先清除
        currentIndex = -1
        nextIndex = -1
        pendingIndex = -1
        // The hint is not added to textViews, so the indices stay at -1 and getCurrentText returns
        // an empty string.
        val textView = createTextView(view.context.getString(R.string.search_keywords_hint))
        textView.alpha = 1F
        view.addView(textView)
    }

    private fun showPresuppositions(list: List<Presupposition>) {
        view.removeAllViews()
        textViews.clear()
        for (item in list) {
            // A null text becomes an empty label, so each item still has a view at its own list
            // index.
            val textView = createTextView(item.text ?: "")
            textViews.add(textView)
            view.addView(textView)
        }
    }

    fun getCurrentText(): String {
        return if (currentIndex != -1) {
            textViews[currentIndex].text.toString()
        } else ""
    }

    fun setPresuppositions(presupposition: List<Presupposition>) {
        // A non-empty list restarts at index 0. An empty list stops any running cycle and shows
        // the hint, and scheduleCycle then does nothing for a count of 0.
        slideCount = presupposition.size

        if (presupposition.isEmpty()) {
            currentIndex = -1
            nextIndex = -1
            pendingIndex = -1
        } else {
            currentIndex = 0
            nextIndex = 0
            pendingIndex = 0
        }

        if (slideCount > 0) {
            showPresuppositions(presupposition)
        } else {
            stopCycle()
            showPlaceholder()
        }
        scheduleCycle(slideCount)
    }

    private fun scheduleCycle(count: Int) {
        if (count > 0) {
            // Disposes any earlier interval, so only one cycle drives the views at a time.
            cycleDisposable?.dispose()
            Observable.interval(CYCLE_PERIOD, CYCLE_PERIOD, TimeUnit.MILLISECONDS)
                .doOnSubscribe { disposable ->
                    cycleDisposable = disposable
                    // Shows the resume position at once, before the first tick. With a single item
                    // the interval is disposed straight away, so the one label stays still. paused
                    // is set after that, so resumeAnim does not reschedule it.
                    currentIndex = pendingIndex
                    textViews[currentIndex].alpha = 1F
                    if (count < 2) {
                        stopCycle()
                    }
                    paused = true
                }.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext {
                    exitAnimator.apply {
                        setTarget(textViews[currentIndex])
                        start()
                    }

                    enterAnimator.apply {
                        // Advances with wrap-around: with 3 items, index 2 goes to 0. The new
                        // index is saved in nextIndex, so a pause resumes on this same item.
                        val nextIndex = currentIndex + 1
                        currentIndex = if (nextIndex < count) nextIndex else 0
                        this@TextSwitcherHelper.nextIndex = currentIndex
                        val view = textViews[currentIndex]
                        // Full scale is restored because a view that exited earlier was left at
                        // scale 0.
                        view.scaleX = 1F
                        view.scaleY = 1F
                        setTarget(view)
                        start()
                    }
                }.subscribe()
        }
    }

    private fun stopCycle() {
        // Saves the visible index so that the next scheduleCycle starts from it. For example,
        // pausing while item 1 shows makes item 1 appear first on resume.
        pendingIndex = nextIndex
        paused = false
        cycleDisposable?.dispose()
        cycleDisposable = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseAnim() {
        stopCycle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeAnim() {
        if (!paused) {
            scheduleCycle(slideCount)
        }
    }
}
