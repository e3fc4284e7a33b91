/*
 * Full-screen overlay that dims its area and erases a rounded-rectangle or circular hole over the
 * target rectangle, unless the config hides it. onMeasure sizes the mask to the incoming spec
 * sizes and measures each tagged child into the space beside the target. onLayout then places
 * those children with layoutChild. onTouchEvent records a tap whose press and release both fall
 * inside the target, which Guide.dismiss reads to fire onTargetClick.
 */
package io.belvinor.android.widget.guideview.mask

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewGroup
import io.belvinor.android.sdk.ktx.content.resolveColor
import io.belvinor.android.widget.R

class MaskView protected constructor() : ViewGroup(null) {

    /**
     * Area that gets dimmed; onMeasure resets it to the view's full size unless fullRect is set.
     */
    private val maskRect = RectF()
    private val holePath = Path()

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
    }

    /**
     * The CLEAR transfer mode erases pixels already drawn, so whatever this paint covers becomes a
     * see-through hole in the dim layer.
     */
    private val holePaint = Paint().apply {
        color = Color.TRANSPARENT
        isAntiAlias = true
        style = Paint.Style.FILL
        isDither = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Bounds of the highlighted target in this view's coordinates, shared by the hole, child
     * measuring and layout, and tap detection.
     */
    private val targetRect = RectF(0f, 0f, 0f, 0f)
    private val childRect = RectF()

    private var config = MaskConfig()

    private var downPoint = PointF()

    /**
     * Set only by a tap that starts and ends inside the target; any other release resets it to
     * null.
     */
    var touchTargetPoint: PointF? = null
        private set

    fun clearTouchTargetPoint() {
        touchTargetPoint = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Any exception thrown while clearing focus during detachment is swallowed.
        runCatching {
            clearFocus()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The alpha is set after the colour because setting a colour also replaces the paint's
        // alpha.
        fillPaint.color = resolveColor(context = context, colorRes = config.backgroundColorRes)
        fillPaint.alpha = config.alpha
        canvas.drawRect(maskRect, fillPaint)

        if (!config.hideTarget) {
            holePath.reset()
            when (config.shape) {
                MaskShape.ROUND_RECT -> {
                    canvas.drawRoundRect(
                        targetRect,
                        config.cornerRadius.toFloat(),
                        config.cornerRadius.toFloat(),
                        holePaint,
                    )
                }

                // The radius is half the target's width, so the target's height does not affect
                // the circle.
                MaskShape.CIRCLE -> {
                    canvas.drawCircle(
                        targetRect.centerX(),
                        targetRect.centerY(),
                        targetRect.width().div(2),
                        holePaint,
                    )
                }
            }
        }
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            // Children without the options tag are left unpositioned; childRect is reused for
            // every child.
            val viewBuilder = childView.getTag(R.id.widget_mask_view_child_options) as? ChildOptions
                ?: continue
            childRect.layoutChild(
                builder = viewBuilder,
                child = childView,
                target = targetRect,
                fullingRect = maskRect,
            )
            childView.layout(
                childRect.left.toInt(),
                childRect.top.toInt(),
                childRect.right.toInt(),
                childRect.bottom.toInt(),
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Spec sizes are taken regardless of mode. This must run first, because the loop below
        // passes measuredWidth and measuredHeight as the parent size.
        setMeasuredDimension(width, height)
        if (!config.fullRect) {
            maskRect.set(0f, 0f, width.toFloat(), height.toFloat())
            holePath.reset()
        }
        with(receiver = this) {
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                val builder = child.getTag(R.id.widget_mask_view_child_options) as? ChildOptions
                    ?: continue
                val childWidthMeasureSpec = measureWidth(
                    widthSpecSize = width,
                    builder = builder,
                    btv = targetRect.run { Rect().apply { roundOut(this) } },
                    translation = measuredWidth,
                )
                val childHeightMeasureSpec = measureHeight(
                    heightSpecSize = height,
                    builder = builder,
                    btv = targetRect.run { Rect().apply { roundOut(this) } },
                    translation = measuredHeight,
                )
                measureChild(child, childWidthMeasureSpec, childHeightMeasureSpec)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The press position is kept so the release can check that the gesture began inside
            // the target.
            downPoint.set(event.x, event.y)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            if (targetRect.contains(event.x, event.y)) { // inside rect
                if (targetRect.contains(downPoint.x, downPoint.y)) { // 考虑上下左右划过的情况
                    touchTargetPoint = (touchTargetPoint ?: PointF()).apply {
                        set(event.x, event.y)
                    }
                } else {
                    touchTargetPoint = null
                }
            } else {
                touchTargetPoint = null
            }
        }

        return super.onTouchEvent(event)
    }
}
