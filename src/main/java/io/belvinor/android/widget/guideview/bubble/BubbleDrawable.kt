/*
 * Builds and paints a bubble shape: a rectangle with rounded or square corners plus a triangular
 * arrow on one side, all inside rect. The init block traces the outlines once through
 * addArrowPath, which picks one of eight path helpers by arrow direction and corner radius;
 * nothing is rebuilt later. With strokeWidth > 0 it traces a border path at the rect edge and a
 * fill path inset by strokeWidth, and draw paints the border first and the fill over it, so only a
 * band of border color stays visible. setAlpha and setColorFilter change the fill paint alone.
 */
package io.belvinor.android.widget.guideview.bubble

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import kotlin.math.min

/**
 * Drawn in rect's own coordinates, never in the bounds set on the drawable; several helpers use
 * rect.width() as a right-hand x or arrowPosition as an absolute y, which land on the intended
 * spot only when rect starts at 0,0, as the rect from BubbleLayout does.
 */
class BubbleDrawable constructor(
    /**
     * 气泡区域，包括箭头
     */
    private val rect: RectF,

    /**
     * 箭头宽度
     */
    private val arrowWidth: Float,

    /**
     * 气泡圆角
     */
    private val cornerRadius: Float,

    /**
     * 箭头高度
     */
    private val arrowHeight: Float,

    /**
     * 箭头位置偏移量，指的是离气泡左边的距离（水平方向的气泡）或离气泡上边的距离（垂直方向的气泡）
     */
    private val arrowPosition: Float,

    /**
     * 描边宽度（像素）
     */
    private val strokeWidth: Float,

    /**
     * 描边颜色
     */
    @ColorInt strokeColor: Int,

    /**
     * 气泡颜色
     */
    @ColorInt bubbleColor: Int,

    /**
     * 箭头方向
     */
    arrowDirection: ArrowDirection,
) : Drawable() {

    /**
     * Bubble-colored outline; inset by strokeWidth when a border exists, else traced on the rect
     * edge itself.
     */
    private val fillPath: Path = Path()
    private val fillPaint: Paint
    /**
     * Both stay null unless strokeWidth > 0; draw repeats that test before using !! on them.
     */
    private var strokePaint: Paint? = null
    private var strokePath: Path? = null

    /**
     * 给 [path] 添加 toolTip 路径
     *
     * @param direction 箭头方向
     * @param path      [fillPath] 或 [strokePath]
     * @param gap       路径相对气泡区域向内收缩的距离
     */
    private fun addArrowPath(direction: ArrowDirection, path: Path, gap: Float) {
        // Sharp helper when cornerRadius <= 0 or gap exceeds cornerRadius, rounded otherwise; the
        // rounded helpers build corner ovals cornerRadius - gap across, which this keeps from
        // going negative. With cornerRadius 8, strokeWidth 3 gives both paths rounded corners,
        // while strokeWidth 10 leaves the border rounded and the fill square. A direction not
        // listed adds nothing, so the path stays empty and draws nothing.
        when (direction) {
            // Each _CENTER value draws exactly like its plain value; centering comes only from the
            // arrowPosition passed in.
            ArrowDirection.TOP, ArrowDirection.TOP_CENTER -> when {
                this.cornerRadius <= 0 -> {
                    addSharpTopArrow(rect, path, gap)
                }
                gap <= 0 || gap <= this.cornerRadius -> {
                    addRoundedTopArrow(rect, path, gap)
                }
                else -> {
                    addSharpTopArrow(rect, path, gap)
                }
            }
            ArrowDirection.BOTTOM, ArrowDirection.BOTTOM_CENTER -> when {
                this.cornerRadius <= 0 -> {
                    addSharpBottomArrow(rect, path, gap)
                }
                gap <= 0 || gap <= this.cornerRadius -> {
                    addRoundedBottomArrow(rect, path, gap)
                }
                else -> {
                    addSharpBottomArrow(rect, path, gap)
                }
            }
            ArrowDirection.LEFT, ArrowDirection.LEFT_CENTER -> when {
                this.cornerRadius <= 0 -> {
                    addSharpLeftArrow(rect, path, gap)
                }
                gap <= 0 || gap <= this.cornerRadius -> {
                    addRoundedLeftArrow(rect, path, gap)
                }
                else -> {
                    addSharpLeftArrow(rect, path, gap)
                }
            }
            ArrowDirection.RIGHT, ArrowDirection.RIGHT_CENTER -> when {
                this.cornerRadius <= 0 -> {
                    addSharpRightArrow(rect, path, gap)
                }
                gap <= 0 || gap <= this.cornerRadius -> {
                    addRoundedRightArrow(rect, path, gap)
                }
                else -> {
                    addSharpRightArrow(rect, path, gap)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 圆角气泡，箭头朝下
     *
     * @param gap 路径相对气泡区域向内收缩的距离
     */
    private fun addRoundedBottomArrow(rect: RectF, path: Path, gap: Float) {
        // Traces clockwise from the top edge just past the top-left corner; the body ends
        // arrowHeight above rect.bottom and the arrow fills that strip. Arcs start at 270, 0, 90
        // and 180 degrees with 90-degree sweeps for the top-right, bottom-right, bottom-left and
        // top-left corners, and Path joins the current point to each arc start with a straight
        // line.
        path.moveTo(rect.left + cornerRadius + gap, rect.top + gap)
        path.lineTo(rect.width() - cornerRadius - gap, rect.top + gap)
        path.arcTo(
            RectF(
                rect.right - cornerRadius,
                rect.top + gap,
                rect.right - gap,
                rect.top + cornerRadius
            ),
            270f,
            90f
        )
        path.lineTo(rect.right - gap, rect.bottom - arrowHeight - cornerRadius - gap)
        path.arcTo(
            RectF(
                rect.right - cornerRadius,
                rect.bottom - cornerRadius - arrowHeight,
                rect.right - gap,
                rect.bottom - arrowHeight - gap
            ),
            0f,
            90f
        )
        // Arrow runs right base, tip, left base. With rect 0,0,200,100, arrowWidth 20, arrowHeight
        // 10, arrowPosition 40: gap 0 gives 60,90 then 50,100 then 40,90; gap 2 gives 59,88 then
        // 50,96 then 41,88, pulling the base ends in by gap/2 and the tip up by twice gap.
        path.lineTo(
            rect.left + arrowWidth + arrowPosition - gap / 2,
            rect.bottom - arrowHeight - gap
        )
        path.lineTo(
            rect.left + arrowPosition + arrowWidth / 2,
            rect.bottom - gap - gap
        )
        path.lineTo(rect.left + arrowPosition + gap / 2, rect.bottom - arrowHeight - gap)
        // When the arrow begins inside the corner, min stops the edge at arrowPosition + gap
        // instead of heading back under the arrow to cornerRadius + gap; arrowPosition 4,
        // cornerRadius 8, gap 0 ends at x 4, not 8.
        path.lineTo(
            rect.left + min(cornerRadius, arrowPosition) + gap,
            rect.bottom - arrowHeight - gap
        )
        path.arcTo(
            RectF(
                rect.left + gap,
                rect.bottom - cornerRadius - arrowHeight,
                rect.left + cornerRadius,
                rect.bottom - arrowHeight - gap
            ),
            90f,
            90f
        )
        path.lineTo(rect.left + gap, rect.top + cornerRadius + gap)
        path.arcTo(
            RectF(
                rect.left + gap,
                rect.top + gap,
                rect.left + cornerRadius,
                rect.top + cornerRadius
            ),
            180f,
            90f
        )
        path.close()
    }

    /**
     * 直角气泡，箭头朝下
     *
     * @param gap 路径相对气泡区域向内收缩的距离
     */
    private fun addSharpBottomArrow(rect: RectF, path: Path, gap: Float) {
        // Same arrow points as the rounded version around a square body; the step to arrowPosition
        // + gap stays on the same baseline and adds no visible corner.
        path.moveTo(rect.left + gap, rect.top + gap)
        path.lineTo(rect.right - gap, rect.top + gap)
        path.lineTo(rect.right - gap, rect.bottom - arrowHeight - gap)
        path.lineTo(
            rect.left + arrowWidth + arrowPosition - gap / 2,
            rect.bottom - arrowHeight - gap
        )
        path.lineTo(
            rect.left + arrowPosition + arrowWidth / 2,
            rect.bottom - gap - gap
        )
        path.lineTo(rect.left + arrowPosition + gap / 2, rect.bottom - arrowHeight - gap)
        path.lineTo(rect.left + arrowPosition + gap, rect.bottom - arrowHeight - gap)
        path.lineTo(rect.left + gap, rect.bottom - arrowHeight - gap)
        path.lineTo(rect.left + gap, rect.top + gap)
        path.close()
    }

    /**
     * 圆角气泡，箭头朝左
     *
     * @param gap 路径相对气泡区域向内收缩的距离
     */
    private fun addRoundedLeftArrow(rect: RectF, path: Path, gap: Float) {
        // Here arrowWidth is how far the arrow sticks out left of the body and arrowHeight its
        // span along the edge, so the body starts at rect.left + arrowWidth. The path goes
        // clockwise from the top edge and meets the arrow while climbing the body's left side,
        // lower base first.
        path.moveTo(rect.left + arrowWidth + cornerRadius + gap, rect.top + gap)
        path.lineTo(rect.width() - cornerRadius - gap, rect.top + gap)
        path.arcTo(
            RectF(
                rect.right - cornerRadius,
                rect.top + gap,
                rect.right - gap,
                rect.top + cornerRadius
            ),
            270f,
            90f
        )
        path.lineTo(rect.right - gap, rect.bottom - cornerRadius - gap)
        path.arcTo(
            RectF(
                rect.right - cornerRadius,
                rect.bottom - cornerRadius,
                rect.right - gap,
                rect.bottom - gap
            ),
            0f,
            90f
        )
        path.lineTo(rect.left + arrowWidth + cornerRadius + gap, rect.bottom - gap)
        path.arcTo(
            RectF(
                rect.left + arrowWidth + gap,
                rect.bottom - cornerRadius,
                rect.left + arrowWidth + cornerRadius,
                rect.bottom - gap
            ),
            90f,
            90f
        )
        path.lineTo(
            rect.left + arrowWidth + gap,
            arrowHeight + arrowPosition - gap / 2
        )
        // With rect 0,0,200,100, arrowWidth 10, arrowHeight 20, arrowPosition 30 and gap 0 the
        // arrow is 10,50 to tip 0,40 to 10,30; gap 2 moves the tip to x 4 and each base end in by
        // 1.
        path.lineTo(rect.left + gap + gap, arrowPosition + arrowHeight / 2)
        path.lineTo(rect.left + arrowWidth + gap, arrowPosition + gap / 2)
        path.lineTo(rect.left + arrowWidth + gap, rect.top + cornerRadius + gap)
        path.arcTo(
            RectF(
                rect.left + arrowWidth + gap,
                rect.top + gap,
                rect.left + arrowWidth + cornerRadius,
                rect.top + cornerRadius
            ),
            180f,
            90f
        )
        path.close()
    }

    /**
     * 直角气泡，箭头朝左
     *
     * @param gap 路径相对气泡区域向内收缩的距离
     */
    private fun addSharpLeftArrow(rect: RectF, path: Path, gap: Float) {
        // Square-cornered left-pointing bubble with the same arrow points.
        path.moveTo(rect.left + arrowWidth + gap, rect.top + gap)
        path.lineTo(rect.width() - gap, rect.top + gap)
        path.lineTo(rect.right - gap, rect.bottom - gap)
        path.lineTo(rect.left + arrowWidth + gap, rect.bottom - gap)
        path.lineTo(
            rect.left + arrowWidth + gap,
            arrowHeight + arrowPosition - gap / 2
        )
        path.lineTo(rect.left + gap + gap, arrowPosition + arrowHeight / 2)
        path.lineTo(rect.left + arrowWidth + gap, arrowPosition + gap / 2)
        path.lineTo(rect.left + arrowWidth + gap, rect.top + gap)
        path.close()
    }

    /**
     * Mirror of the left-pointing bubble: the body ends arrowWidth before rect.right and the arrow
     * is drawn top to bottom while descending the right side. No explicit line runs up the left
     * side; the last arcTo's automatic connecting line forms it.
     */
    private fun addRoundedRightArrow(rect: RectF, path: Path, gap: Float) {
        path.moveTo(rect.left + cornerRadius + gap, rect.top + gap)
        path.lineTo(rect.width() - cornerRadius - arrowWidth - gap, rect.top + gap)
        path.arcTo(
            RectF(
                rect.right - cornerRadius - arrowWidth,
                rect.top + gap,
                rect.right - arrowWidth - gap,
                rect.top + cornerRadius
            ),
            270f,
            90f
        )
        path.lineTo(rect.right - arrowWidth - gap, arrowPosition + gap / 2)
        // Tip sits at rect.right - 2 * gap, halfway along the arrow's span; right 200,
        // arrowPosition 30, arrowHeight 20, gap 0 put it at 200,40.
        path.lineTo(rect.right - gap - gap, arrowPosition + arrowHeight / 2)
        path.lineTo(
            rect.right - arrowWidth - gap,
            arrowPosition + arrowHeight - gap / 2
        )
        path.lineTo(rect.right - arrowWidth - gap, rect.bottom - cornerRadius - gap)
        path.arcTo(
            RectF(
                rect.right - cornerRadius - arrowWidth,
                rect.bottom - cornerRadius,
                rect.right - arrowWidth - gap,
                rect.bottom - gap
            ),
            0f,
            90f
        )
        path.lineTo(rect.left + arrowWidth + gap, rect.bottom - gap)
        path.arcTo(
            RectF(
                rect.left + gap,
                rect.bottom - cornerRadius,
                rect.left + cornerRadius,
                rect.bottom - gap
            ),
            90f,
            90f
        )
        path.arcTo(
            RectF(
                rect.left + gap,
                rect.top + gap,
                rect.left + cornerRadius,
                rect.top + cornerRadius
            ),
            180f,
            90f
        )
        path.close()
    }

    /**
     * Square-cornered right-pointing bubble, clockwise from the top-left corner, with the arrow
     * points of addRoundedRightArrow.
     */
    private fun addSharpRightArrow(rect: RectF, path: Path, gap: Float) {
        path.moveTo(rect.left + gap, rect.top + gap)
        path.lineTo(rect.width() - arrowWidth - gap, rect.top + gap)
        path.lineTo(rect.right - arrowWidth - gap, arrowPosition + gap / 2)
        path.lineTo(rect.right - gap - gap, arrowPosition + arrowHeight / 2)
        path.lineTo(
            rect.right - arrowWidth - gap,
            arrowPosition + arrowHeight - gap / 2
        )
        path.lineTo(rect.right - arrowWidth - gap, rect.bottom - gap)
        path.lineTo(rect.left + gap, rect.bottom - gap)
        path.lineTo(rect.left + gap, rect.top + gap)
        path.close()
    }

    /**
     * The body starts arrowHeight below rect.top. Tracing begins on its top edge at
     * min(arrowPosition, cornerRadius), so arrowPosition 4 with cornerRadius 8 starts at x 4, then
     * rises to the tip at rect.top + 2 * gap and back before running clockwise round the corners.
     */
    private fun addRoundedTopArrow(rect: RectF, path: Path, gap: Float) {
        path.moveTo(rect.left + min(arrowPosition, cornerRadius) + gap, rect.top + arrowHeight + gap)
        path.lineTo(
            rect.left + arrowPosition + gap / 2,
            rect.top + arrowHeight + gap
        )
        path.lineTo(
            rect.left + arrowWidth / 2 + arrowPosition,
            rect.top + gap + gap
        )
        path.lineTo(
            rect.left + arrowWidth + arrowPosition - gap / 2,
            rect.top + arrowHeight + gap
        )
        path.lineTo(rect.right - cornerRadius - gap, rect.top + arrowHeight + gap)
        path.arcTo(
            RectF(
                rect.right - cornerRadius,
                rect.top + arrowHeight + gap,
                rect.right - gap,
                rect.top + cornerRadius + arrowHeight
            ),
            270f,
            90f
        )
        path.lineTo(rect.right - gap, rect.bottom - cornerRadius - gap)
        path.arcTo(
            RectF(
                rect.right - cornerRadius,
                rect.bottom - cornerRadius,
                rect.right - gap,
                rect.bottom - gap
            ),
            0f,
            90f
        )
        path.lineTo(rect.left + cornerRadius + gap, rect.bottom - gap)
        path.arcTo(
            RectF(
                rect.left + gap,
                rect.bottom - cornerRadius,
                rect.left + cornerRadius,
                rect.bottom - gap
            ),
            90f,
            90f
        )
        path.lineTo(rect.left + gap, rect.top + arrowHeight + cornerRadius + gap)
        path.arcTo(
            RectF(
                rect.left + gap,
                rect.top + arrowHeight + gap,
                rect.left + cornerRadius,
                rect.top + cornerRadius + arrowHeight
            ),
            180f,
            90f
        )
        path.close()
    }

    /**
     * Starts at arrowPosition + gap, steps gap/2 left to the arrow's base, crosses the tip,
     * circles the square body clockwise and returns along the top edge.
     */
    private fun addSharpTopArrow(rect: RectF, path: Path, gap: Float) {
        path.moveTo(rect.left + arrowPosition + gap, rect.top + arrowHeight + gap)
        path.lineTo(
            rect.left + arrowPosition + gap / 2,
            rect.top + arrowHeight + gap
        )
        path.lineTo(
            rect.left + arrowWidth / 2 + arrowPosition,
            rect.top + gap + gap
        )
        path.lineTo(
            rect.left + arrowWidth + arrowPosition - gap / 2,
            rect.top + arrowHeight + gap
        )
        path.lineTo(rect.right - gap, rect.top + arrowHeight + gap)
        path.lineTo(rect.right - gap, rect.bottom - gap)
        path.lineTo(rect.left + gap, rect.bottom - gap)
        path.lineTo(rect.left + gap, rect.top + arrowHeight + gap)
        path.lineTo(rect.left + arrowPosition + gap, rect.top + arrowHeight + gap)
        path.close()
    }

    /**
     * Border shape first, fill over it; the strokeWidth test matches init, which created
     * strokePath and strokePaint only in that case.
     */
    override fun draw(canvas: Canvas) {
        if (strokeWidth > 0) {
            canvas.drawPath(strokePath!!, strokePaint!!)
        }
        canvas.drawPath(fillPath, fillPaint)
    }

    /**
     * Truncates toward zero, so a rect 120.7 tall reports 120.
     */
    override fun getIntrinsicHeight(): Int {
        return rect.height().toInt()
    }

    override fun getIntrinsicWidth(): Int {
        return rect.width().toInt()
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
    }

    /**
     * The corners and the space beside the arrow stay undrawn.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Sits after the property declarations so their initializers run first; placed above them, the
     * strokePaint = null and strokePath = null initializers would run afterwards and wipe what
     * this block sets.
     */
    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bubbleColor
        }
        if (strokeWidth > 0) {
            // Keeps the default fill style, so the border is a filled shape whose inner part the
            // fill path covers.
            strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            strokePaint!!.apply {
                color = strokeColor
            }
            strokePath = Path()
            // Fill inset by strokeWidth, border traced at the edge: strokeWidth 3 leaves a 3-pixel
            // band of strokeColor along straight edges.
            addArrowPath(arrowDirection, fillPath, strokeWidth)
            addArrowPath(arrowDirection, strokePath!!, 0f)
        } else {
            addArrowPath(arrowDirection, fillPath, 0f)
        }
    }
}
