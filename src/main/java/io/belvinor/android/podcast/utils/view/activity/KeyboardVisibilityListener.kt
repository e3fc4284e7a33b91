/*
 * Global-layout listener on an activity's content view that recomputes keyboard visibility and
 * height after each layout and notifies its listeners only when either value has changed.
 */
package io.belvinor.android.podcast.utils.view.activity

import android.view.View
import android.view.ViewTreeObserver
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import io.belvinor.android.podcast.utils.immersive.getImmersiveOffset
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import io.belvinor.android.podcast.utils.immersive.isFullScreen

class KeyboardVisibilityListener(
    windowView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val view: View = windowView
    /**
     * Throws if the view's context does not resolve to an Activity.
     */
    private val activity = windowView.activityFromView!!
    /**
     * The starting state is captured at construction, so listeners hear nothing until a later
     * layout differs from it.
     */
    private var keyboardVisible = KeyboardUtils.isKeyboardShowing(activity)
    private var lastHeight = keyboardHeight
    private val listeners = mutableListOf<(Boolean, Int) -> Unit>()

    /**
     * Root height minus visible frame height, minus status bar height unless full screen, minus
     * immersive offset. For example, root 2000, visible frame 1100, status bar 60 and offset 0
     * give 840.
     */
    private val keyboardHeight: Int
        get() = view.rootView.height -
            activity.getVisibleFrameHeight() -
            (if (activity.isFullScreen()) 0 else getStatusBarHeight(activity)) -
            activity.getImmersiveOffset()

    init {
        windowView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addListener(listener: (Boolean, Int) -> Unit) {
        listeners += listener
    }

    override fun onGlobalLayout() {
        val showing = KeyboardUtils.isKeyboardShowing(activity)
        val height = keyboardHeight
        if (showing != keyboardVisible || lastHeight != height) {
            keyboardVisible = showing
            lastHeight = height
            listeners.forEach { it(showing, height) }
        }
    }
}
