package io.belvinor.android.podcast.utils.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView

/**
 * Lets a horizontal list be dragged past its end. The list follows the finger at [resistance] of
 * the drag, [indicator] shows how far along the drag is, and letting go after more than
 * [threshold] px runs [onTrigger]. The list springs back either way.
 */
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.attachOverscroll(
    threshold: Float,
    indicator: LottieAnimationView,
    resistance: Float,
    onTrigger: () -> Unit
) {
    var lastX = 0f
    var dragged = 0f
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                dragged = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = lastX - event.rawX
                lastX = event.rawX
                // Only a drag towards the end, with the list already at its end, pulls it along.
                if (dragged > 0f || (dx > 0f && !view.canScrollHorizontally(1))) {
                    dragged = (dragged + dx * resistance).coerceAtLeast(0f)
                    view.translationX = -dragged
                    indicator.visibility = View.VISIBLE
                    indicator.progress = (dragged / threshold).coerceAtMost(1f)
                    return@setOnTouchListener dragged > 0f
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragged > 0f) {
                    if (dragged > threshold && event.actionMasked == MotionEvent.ACTION_UP) {
                        onTrigger()
                    }
                    dragged = 0f
                    view.animate().translationX(0f).setDuration(200L).start()
                    indicator.progress = 0f
                    return@setOnTouchListener true
                }
            }
        }
        false
    }
}

/** Removes the drag set up by [attachOverscroll] and puts the list back in place. */
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.detachOverscroll() {
    setOnTouchListener(null)
    translationX = 0f
}
