/*
 * A text view that ignores touches: onTouchEvent always returns false, so it never consumes an
 * event, and the event falls through to its parent.
 */
package io.belvinor.android.podcast.app.comment.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class DisableTouchTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    /**
     * super is not called, so AppCompatTextView's own touch handling, such as clicks, never runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
