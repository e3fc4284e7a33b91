/*
 * Keeps one LottieAnimationView attached as its only child while this container is shown, and
 * removes it otherwise. Attach, detach and visibility callbacks all funnel into updateVisibility.
 * That method swaps children only when the computed visibility differs from the last recorded one.
 * setAnimationView forces the swap so a new view replaces the old one at once.
 */
package io.belvinor.android.podcast.utils.view.list.status.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.airbnb.lottie.LottieAnimationView

class LottieContainer
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Null until the first update, so that first check always counts as a change.
    private var visibleState: Boolean? = null
    private var animationView: LottieAnimationView? = null

    private fun updateVisibility(force: Boolean) {
        // Before API 24 the aggregated-visibility callback does not exist, so the view's own
        // VISIBLE flag is enough there.
        val visible =
            isShown || (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && visibility == VISIBLE)
        if (visibleState != visible || force) {
            visibleState = visible
            // Without a child the new state is still recorded, so nothing shows until
            // setAnimationView forces an update.
            val animationView = animationView ?: return
            removeAllViews()
            if (visible) {
                addView(animationView)
            }
        }
    }

    fun setAnimationView(child: LottieAnimationView) {
        animationView = child
        updateVisibility(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateVisibility(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateVisibility(false)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        updateVisibility(false)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateVisibility(false)
    }
}
