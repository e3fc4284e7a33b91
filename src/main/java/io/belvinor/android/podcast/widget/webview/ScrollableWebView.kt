package io.belvinor.android.podcast.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * WebView that reports its vertical scroll to a ScrollListener: the offset on every change, the
 * direction while it moves, STOP when the finger lifts, and when the bottom is reached.
 */
open class ScrollableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var scrollListener: ScrollListener? = null
    private var dragging = false

    fun setScrollViewCallbacks(listener: ScrollListener) {
        scrollListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragging = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                scrollListener?.onScrollStateChanged(ScrollState.STOP)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val listener = scrollListener ?: return
        listener.onOffsetChanged(t, dragging, !dragging)
        if (t > oldt) {
            listener.onScrollStateChanged(ScrollState.UP)
        } else if (t < oldt) {
            listener.onScrollStateChanged(ScrollState.DOWN)
        }
        if (!canScrollVertically(1)) {
            listener.onScrollEdgeReached()
        }
    }
}
