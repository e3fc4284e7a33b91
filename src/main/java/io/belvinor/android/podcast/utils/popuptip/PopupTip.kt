/*
 * Shows a text or custom view as a bubble PopupWindow beside an anchor view and keeps it placed
 * while the anchor moves. show checks that the anchor is shown and its activity alive, then showAt
 * builds the content, asks PopupTipHelper for a position and opens the window; when showAt does
 * not show, a layout-change listener retries on the anchor's next layout. While showing, scroll
 * and global-layout listeners compare the anchor's screen location with anchorLocation and either
 * reposition or dismiss. dismiss cancels the timer, notifies the listener, closes the window and
 * removes the listeners.
 */
package io.belvinor.android.podcast.utils.popuptip

import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.log.Logger2
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleEvent
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.utils.view.activity.inflate
import io.belvinor.android.podcast.utils.view.activity.lifecycleEvents
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.widget.bubble.BubbleDrawable
import io.belvinor.android.sdk.ktx.display.screenHeight
import io.belvinor.android.sdk.ktx.display.screenWidth

class PopupTip(
    private val context: Context,
    @StyleRes themeResId: Int
) : LifecycleObserver {
    /**
     * Read from the theme once and shared by every position computation; setVerticalMargin changes
     * it in place.
     */
    private val styleParam = PopupTipHelper.createStyle(context, themeResId)
    private var popupWindow: PopupWindow? = null
    /**
     * Set true only at the end of a successful showAt and false at the start of dismiss, so the
     * dismiss re-entered from the window's own dismiss listener returns early.
     */
    private var showing: Boolean = false

    /**
     * showAt skips a recomputed position equal to this one; dismiss clears it so the next show is
     * not skipped.
     */
    private var lastPosition: PopupTipPosition? = null

    private var content: String? = null
    private var customView: View? = null
    private var durationMillis = 0L
    private var durationTimer: CountDownTimer? = null
    // 控制是否可以点击 Tip 和 pop 外部
    private var outsideTouchable: Boolean = false
    /**
     * Holds the content view made by the last showAt.
     */
    private var lastContentView: View? = null

    private var anchor: View? = null
    /**
     * Anchor's screen location at the last computePosition; scroll and layout callbacks compare
     * against it to detect movement.
     */
    private val anchorLocation = IntArray(2)

    /**
     * Filled by computePosition; onGlobalLayout treats a different frame, such as one shrunk by
     * the soft keyboard, as a layout change.
     */
    private val visibleFrame = Rect()

    private var clickListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    // 滑动关闭
    private var dismissOnScroll = false
    // 位置改变关闭
    private var dismissOnScrollChange = false

    /**
     * Closes the tip before calling the click listener, so the listener sees isShowing() false.
     */
    private fun onContentClick(v: View) {
        dismiss()

        clickListener?.invoke()
    }

    private fun onDismiss() {
        dismiss()
    }

    private fun onGlobalLayout() {
        anchor?.run {
            val contentView = rootView.findViewById<View>(android.R.id.content)
            val keyboardPopup = contentView?.run {
                Rect().also { getWindowVisibleDisplayFrame(it) }
                    .takeIf { visibleFrame != it }
            }
            // A changed visible frame counts as a change without checking the anchor's location.
            var keyboardOrLayoutChanged = keyboardPopup != null

            if (!keyboardOrLayoutChanged) {
                IntArray(2).run {
                    getLocationOnScreen(this)

                    val (anchorX, anchorY) = this

                    // The anchor is tracked only while its top-left point is on screen; once it
                    // leaves, e.g. y of -40 after scrolling, the tip is dismissed rather than
                    // moved.
                    val inWindow =
                        if (anchorX in 0..screenWidth(this@PopupTip.context) &&
                            anchorY in 0..screenHeight(this@PopupTip.context)
                        ) {
                            val (anchorLastX, anchorLastY) = anchorLocation
                            anchorX != anchorLastX || anchorY != anchorLastY
                        } else {
                            dismiss()
                            false
                        }

                    keyboardOrLayoutChanged = inWindow
                }
            }


            if (keyboardOrLayoutChanged) {
                if (dismissOnScrollChange) {
                    dismiss()
                }
                else {
                    updatePosition()
                }
            }
        }
    }

    private fun onScrollChanged() {
        anchor?.run {
            IntArray(2).run {
                getLocationOnScreen(this)
                val (anchorX, anchorY) = this

                val (anchorLastX, anchorLastY) = anchorLocation
                // Any shift since the last computation, e.g. (100, 400) to (100, 380), counts as
                // movement.
                val needDismissOrUpdatePosition = anchorX != anchorLastX ||
                        anchorY != anchorLastY

                if (needDismissOrUpdatePosition) {
                    if (dismissOnScroll) {
                        dismiss()
                    }
                    else {
                        updatePosition()
                    }
                }
            }
        }
    }

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        onScrollChanged()
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        onGlobalLayout()
    }

    /**
     * Registered by show when showAt did not display the tip; it retries on each layout of the
     * anchor and removes itself once the tip appears.
     */
    private val layoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            if (showAt(v)) {
                v.removeOnLayoutChangeListener(this)
            }
        }
    }

    private fun attachListeners(anchor: View) {
        // Removes listeners from any previously tracked anchor before the new one is stored.
        detachListeners()

        this.anchor = anchor
        anchor.viewTreeObserver.also {
            it.addOnScrollChangedListener(scrollListener)
            it.addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Refreshes anchorLocation and visibleFrame as a side effect; returns null when the anchor's
     * root has no android.R.id.content view.
     */
    private fun computePosition(contentView: View, anchor: View): PopupTipPosition? {
        anchor.getLocationOnScreen(anchorLocation)

        val rootContent = anchor.rootView.findViewById<View>(android.R.id.content)
            ?: return null

        rootContent.getWindowVisibleDisplayFrame(visibleFrame)

        val config = PopupComputePosConfig.create(
            styleParam,
            anchorLocation[0], anchorLocation[1],
            visibleFrame
        )

        return PopupTipHelper.computePosition(anchor, contentView, config)
    }

    private fun createContentView(): View {
        return (customView?.let {
            context.inflate(
                R.layout.utils_layout_popup_tip,
                createFrame(context),
                attachToRoot = false
            ).apply {
                val layContainer = findViewById<FrameLayout>(R.id.layContentContainer)
                layContainer.removeAllViews()
                (it.parent as? ViewGroup)?.removeView(it)
                layContainer.addView(it)
            }
        } ?: PopupTipHelper.createContentView(context, content, styleParam)).apply {
            setOnClickListener { onContentClick(it) }
        }
    }

    private fun detachListeners() {
        anchor?.also {
            it.viewTreeObserver.run {
                removeOnScrollChangedListener(scrollListener)
                removeOnGlobalLayoutListener(layoutListener)
            }

            it.removeOnLayoutChangeListener(layoutChangeListener)
        }?.also {
            anchor = null
        }
    }

    private fun updatePosition() {
        if (!showing) return

        // Repositioning needs a visible tip with the bubble background and a content view from the
        // last showAt.
        if (popupWindow?.background !is BubbleDrawable) return

        val contentView = lastContentView ?: return

        anchor?.apply {
            computePosition(contentView, this)?.also {
                // Only a changed position calls showAt, which rebuilds the content view and the
                // window.
                if (it != lastPosition) {
                    showAt(this)
                }
            }
        }
    }

    // 在给定的位置显示，returns true if shown
    private fun showAt(anchor: View): Boolean {
        // Rebuilt on every call and kept for updatePosition even when nothing ends up shown.
        val contentView = createContentView().also { lastContentView = it }

        // A missing or unchanged position returns false and leaves the current window alone;
        // otherwise the current tip is dismissed before the new one opens.
        return computePosition(contentView, anchor)?.takeIf { it != lastPosition }?.also {
            dismiss()

            lastPosition = it
            Logger2.debug("show popup tip of ${it.offsetX} ${it.offsetY}")

            val popupWindow =
                PopupWindow(contentView, it.popupWidth, it.popupHeight)

            val background = BubbleDrawable(
                color = styleParam.backgroundColor,
                cornerRadius = styleParam.cornerRadius,
                arrowSize = styleParam.arrowWidth
            ).apply {
                // The flag passed is true when the tip sits below, not above, the anchor.
                setArrow(!it.above, it.arrowOffset)
            }

            popupWindow.setBackgroundDrawable(background)
            popupWindow.isOutsideTouchable = outsideTouchable
            popupWindow.showAsDropDown(anchor, it.offsetX, it.offsetY)
            // Dismissal by the window itself, such as an outside touch, runs through dismiss,
            // which clears the state here.
            popupWindow.setOnDismissListener {
                onDismiss()
            }
            this.popupWindow = popupWindow

            // Attached after lastPosition and anchorLocation are set, so the first callback
            // compares against this placement.
            attachListeners(anchor)

            val durationMillis = durationMillis
            // Zero or negative keeps the tip until dismissed otherwise; e.g. 3000 closes it three
            // seconds later.
            if (durationMillis > 0L) {
                val dismissTimer = object : CountDownTimer(durationMillis, 1000L) {
                    override fun onFinish() {
                        dismiss()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                    }
                }.start()
                durationTimer = dismissTimer

                // Only timed tips subscribe; the activity's DESTROY event cancels the timer and
                // closes the tip.
                val activity = context.findActivity()
                activity?.lifecycleEvents()
                    ?.subscribe {
                        if (it == ActivityLifecycleEvent.DESTROY) {
                            dismissTimer.cancel()
                            dismiss()
                        }
                    }
            }

            // Set last, after the dismiss() above has already run against the old state.
            showing = true
        } != null
    }

    /**
     * Sets the vertical margin of the tip.
     */
    fun setVerticalMargin(@Px margin: Int): PopupTip {
        styleParam.verticalMargin = margin
        return this
    }

    fun setOnClickListener(listener: () -> Unit) = apply {
        clickListener = listener
    }

    fun setContent(content: String) = apply {
        this.content = content
    }

    fun setOutsideTouchable(outsideTouchable: Boolean) = apply {
        this.outsideTouchable = outsideTouchable
    }

    fun setDuration(duration: Long) = apply {
        this.durationMillis = duration
    }

    fun setOnDismissListener(dismissListener: () -> Unit) = apply {
        this.dismissListener = dismissListener
    }

    /**
     * Does nothing when not showing, and otherwise releases everything showAt set up.
     */
    fun dismiss() {
        if (!showing) return
        showing = false

        durationTimer?.cancel()
        durationTimer = null
        dismissListener?.invoke()
        popupWindow?.run {
            dismiss()
            this@PopupTip.popupWindow = null
        }

        lastPosition = null

        detachListeners()
    }

    fun isShowing() = showing

    fun show(anchor: View) = apply {
        if (showing) return@apply

        // The anchor must be shown and its activity neither finishing nor destroyed; a context
        // with no activity also skips showing.
        anchor.takeIf {
            it.isShown && context.findActivity()?.run {
                if (isFinishing || isDestroyed) null else Unit
            } != null
        }?.also {
            // Removing first keeps repeated show calls from registering the retry listener twice.
            it.removeOnLayoutChangeListener(layoutChangeListener)
            if (!showAt(it)) {
                it.addOnLayoutChangeListener(layoutChangeListener)
            }
        }
    }

    /**
     * Lets a lifecycle owner's destroy close the tip when this object observes it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismiss()
    }
}
