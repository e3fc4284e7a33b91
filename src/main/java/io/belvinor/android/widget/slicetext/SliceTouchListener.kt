/*
 * Turns touches on a TextView's spanned text into clicks on a SliceClickableSpan, with a pressed
 * background while a span is held down. handleTouch maps the touch to a line and offset, and
 * findClickableAt checks that the span really lies under x. Misses go to a root view stored in a
 * view tag. Other tags on the view hold the highlighted span and whether the root has an
 * unfinished gesture.
 */
package io.belvinor.android.widget.slicetext

import android.annotation.SuppressLint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import io.belvinor.android.widget.R
import io.belvinor.android.widget.slicetext.span.ClickBlockSpan
import io.belvinor.android.widget.slicetext.span.SliceClickableSpan

@Suppress("DEPRECATION")
class SliceTouchListener : View.OnTouchListener {

    companion object {
        private val TAG = SliceTouchListener::class.java.simpleName
    }

    /**
     * Time of the last ACTION_DOWN that hit a span.
     */
    private var lastPressTime: Long = 0

    /**
     * Returns false when no root view is tagged. The second tag stays set until an UP or CANCEL is
     * forwarded, so handleTouch knows the root is in the middle of a gesture.
     */
    private fun forwardTouchToRoot(view: View, event: MotionEvent): Boolean {
        val root = view.getTag(R.id.widget_slice_text_root_view) as? View ?: return false
        root.onTouchEvent(event)
        val dispatchNotFinish = event.action != MotionEvent.ACTION_UP
            && event.action != MotionEvent.ACTION_CANCEL
        view.setTag(
            R.id.widget_slice_text_dispatch_event_not_finish,
            if (dispatchNotFinish) Any() else null
        )
        return true
    }

    /**
     * Takes the first ClickableSpan at the offset under x and accepts it only if it is a clickable
     * SliceClickableSpan. It then measures the text from the line start to the span end, adds the
     * ClickBlockSpan widths, and rejects any x beyond that, so touches past the end of the line
     * miss. With 80 px of text and 20 px of blocks, x = 110 misses.
     */
    @Throws(IndexOutOfBoundsException::class)
    private fun findClickableAt(
        view: TextView,
        spanned: Spanned,
        line: Int,
        x: Int
    ): SliceClickableSpan? {
        val layout = view.layout
        val targetIndex = layout.getOffsetForHorizontal(line, x.toFloat())
        val clickableSpan = (spanned
            .getSpans(targetIndex, targetIndex, ClickableSpan::class.java)
            .firstOrNull() as? SliceClickableSpan)
            ?.run { if (isClickable()) this else null }
            ?: return null
        // NOTE: 此处判断坐标点 x 是否落在 span 上，避免远端区域被 hit
        val begin = layout.getLineStart(line)
        val end = spanned.getSpanEnd(clickableSpan)
        if (end >= begin && begin < spanned.length && end >= 0) {
            val segment = spanned.subSequence(begin, end)
            val segmentWidth = view.paint.measureText(segment, 0, segment.length)
            // 计算镶嵌块宽度
            val spans =
                spanned.getSpans(begin, end, ClickBlockSpan::class.java)
            val blockWidth = spans.sumOf { it.width }
            if (x > segmentWidth + blockWidth) {
                return null
            }
        } else {
            return null
        }
        return clickableSpan
    }

    private fun handleTouch(view: TextView, spanned: Spanned, event: MotionEvent): Boolean {
        try {
            val action = event.action
            // Converts to layout coordinates by removing padding and compound drawables and adding
            // the scroll offset.
            val x = event.x.toInt() - view.totalPaddingLeft + view.scrollX
            val y = event.y.toInt() - view.totalPaddingTop + view.scrollY
            val line = view.layout.getLineForVertical(y)
            //判断当前区域是否有clickableSpan
            val hitAnyLine =
                findClickableAt(view, spanned, line, x) ?: let {
                    // NOTE: 此处向下拓展一行命中区域，以避免间距过大时无法点中
                    if (line < view.layout.lineCount - 1) {
                        // The next line is tried when y lies within lineSpacingExtra above its
                        // top: a next top of 200, y of 195 and spacing of 8 give 5 < 8.
                        return@let if (view.layout.getLineTop(line + 1) - y < view.lineSpacingExtra) {
                            findClickableAt(view, spanned, line + 1, x)
                        } else {
                            null
                        }
                    }
                    return@let null
                }
            val hitAny: Boolean
            if (hitAnyLine != null) {
                when (action) {
                    MotionEvent.ACTION_DOWN -> lastPressTime = System.currentTimeMillis()
                    MotionEvent.ACTION_UP -> {
                        val durationDiff = System.currentTimeMillis() - lastPressTime
                        // An UP that comes later than the long-press timeout after the DOWN is not
                        // a click.
                        if (durationDiff <= ViewConfiguration.getLongPressTimeout()) {
                            hitAnyLine.onClick(view)
                        }
                    }
                }

                // A root in the middle of a gesture is sent a CANCEL so it stops tracking. action
                // was saved earlier, so the code below still sees the original action.
                if (view.getTag(R.id.widget_slice_text_dispatch_event_not_finish) != null) {
                    event.action = MotionEvent.ACTION_CANCEL
                    forwardTouchToRoot(view, event)
                }

                hitAny = true
            } else {
                hitAny = false
            }

            //判断到底要不要给view上色
            val oldSpan =
                view.getTag(R.id.widget_slice_text_span_event_not_finish) as? SliceClickableSpan
            // Only a DOWN keeps a span highlighted. Any other action clears the previous span's
            // color, and the tag records which span is lit.
            val visitSpan = hitAnyLine.takeIf { action == MotionEvent.ACTION_DOWN }
            if (oldSpan != visitSpan) {
                oldSpan?.applyBgColor(view, 0)
                visitSpan?.applyBgColor(view, visitSpan.getPressedColor())
                view.setTag(R.id.widget_slice_text_span_event_not_finish, visitSpan)
            }

            // Hits are consumed; misses return whatever forwardTouchToRoot returns.
            return hitAny || forwardTouchToRoot(view, event)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            return true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        var result = false
        if (view is TextView) {
            if (view.text is Spanned) {
                result = handleTouch(view, view.text as Spanned, event)
            }
        }
        return result
    }
}
