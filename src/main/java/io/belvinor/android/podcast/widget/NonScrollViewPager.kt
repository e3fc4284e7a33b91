/*
 * A ViewPager whose horizontal scrolling, touch interception and touch handling all depend on
 * scrollEnabled. While it is false, the pager reports that it cannot scroll and ignores touches,
 * so swipes never move the page and go to other views. When it is true, each method defers to
 * ViewPager. An IllegalArgumentException thrown there is logged and answered with false instead of
 * propagating.
 */
package io.belvinor.android.podcast.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonScrollViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    private var scrollEnabled = false

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (!scrollEnabled) {
            false
        } else {
            // The exception is caught, so a failing call only drops that one query or event.
            try {
                super.canScrollHorizontally(direction)
            } catch (e: IllegalArgumentException) {
                Log.e(NonScrollViewPager::class.java.simpleName, "canScrollHorizontally: ", e)
                false
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!scrollEnabled) {
            false
        } else {
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                Log.e(NonScrollViewPager::class.java.simpleName, "onInterceptTouchEvent: ", e)
                false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (!scrollEnabled) {
            false
        } else {
            try {
                super.onTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                Log.e(NonScrollViewPager::class.java.simpleName, "onTouchEvent: ", e)
                false
            }
        }
    }
}
