/*
 * Tears down a guide shown either as a BubbleLayout in a PopupWindow or as a MaskView attached to
 * the content view. dismiss reports through the config's dismiss listener, closes the popup,
 * delivers a recorded target tap, detaches the mask, cancels the pending dismiss task and
 * unregisters the anchor's layout and scroll listeners. As a LifecycleObserver, the owner's
 * ON_DESTROY runs the same teardown.
 */
package io.belvinor.android.widget.guideview.guide

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.belvinor.android.widget.guideview.bubble.BubbleLayout
import io.belvinor.android.widget.guideview.mask.MaskConfig
import io.belvinor.android.widget.guideview.mask.MaskView
import io.belvinor.android.widget.view.findContentView

class Guide : LifecycleObserver {

    private var context: Context? = null
    private lateinit var config: GuideConfig

    private lateinit var handler: Handler
    private var dismissTask: Runnable? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var anchorView: View? = null

    private var guideView: View? = null

    private var popupWindow: PopupWindow? = null

    /**
     * True only while the guide is a MaskView that still has a parent.
     */
    private val isMaskAttached
        get() = guideView is MaskView && guideView?.parent != null

    private fun removeMaskFromParent() {
        if (guideView !is MaskView || !isMaskAttached) {
            return
        }
        guideView?.findContentView()?.let {
            if (it is ViewGroup) {
                it.removeView(guideView)
            }
        }
    }

    fun dismiss() {
        // Reports only while a popup-backed bubble or an attached mask is present; the flag is the
        // Activity's isFinishing, or false when the context is not an Activity.
        if ((guideView is BubbleLayout && popupWindow != null) || isMaskAttached) {
            (context as? Activity)?.let {
                config.onDismissListener(it.isFinishing)
            } ?: config.onDismissListener(false)
        }

        popupWindow?.dismiss()
        popupWindow = null

        val maskView = guideView as? MaskView
        // Must come before removeMaskFromParent, because detaching makes isMaskAttached false and
        // the recorded tap would be dropped; clearing the point keeps the click from firing twice.
        if (maskView?.touchTargetPoint != null && isMaskAttached) {
            (config as MaskConfig).onTargetClick()
            (guideView as MaskView).clearTouchTargetPoint()
        }

        removeMaskFromParent()

        // Runs on every call; nulling anchorView makes later calls skip listener removal.
        handler.removeCallbacks(dismissTask)
        anchorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        anchorView?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        anchorView = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismiss()
    }

    companion object
}
