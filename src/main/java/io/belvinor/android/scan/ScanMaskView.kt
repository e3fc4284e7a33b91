/*
 * Draws a scanner overlay: a mask colour over the whole view with a clear centred square of 60% of
 * the shorter side, four L-shaped corner marks just outside it, optional tips text below and a
 * tinted scan line sweeping inside. onSizeChanged places the square and the line, and each
 * animator frame moves the line's bounds and invalidates so onDraw repaints. The sweep runs only
 * between startScanAnimation and stopScanAnimation or detachment.
 */
package io.belvinor.android.scan

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import io.belvinor.android.sdk.ktx.res.ColorUtils

import kotlin.math.min

/**
 * 扫描界面的浮层 View，除了中间 60% 的正方形区域外，周围有一层蒙层并在四角描绘角框，
 * 同时，框内有一条扫描线做上下动画
 */
class ScanMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(
    context,
    attrs,
    defStyle
) {

    // 蒙层以外的矩形区域（view 较短边的 60%）
    val unmaskRect = RectF()

    private val cornerLength = 12.dp.toFloat()

    /**
     * Gap between the square and the corner marks, also the scan line's inset from the square's
     * edges.
     */
    private val cornerOffset = 6.dp

    private val strokeWidth = 3.dp.toFloat()

    /**
     * Overwritten from XML in init; borderPaint is lazy, so it reads the final value on first
     * draw, not this default.
     */
    private var borderColor: Int = ColorUtils.getColor(context, R.color.yellow)

    // 蒙层颜色
    private val maskColor = ContextCompat.getColor(context, R.color.qr_code_scan_mask)

    // 用来画角框的路径
    private val cornerPath: Path = Path().apply {
        // An L with its corner at the origin and arms cornerLength long going down and right: the
        // top-left mark, mirrored for the others.
        moveTo(0f, cornerLength)
        rLineTo(0f, -cornerLength)
        rLineTo(cornerLength, 0f)
    }

    private val borderPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = this@ScanMaskView.strokeWidth
            strokeJoin = Paint.Join.MITER
        }
    }

    // 描述/提示文案
    private var tips: String? = null

    // 文案描绘
    private val textPaint = Paint().apply {
        textSize = 12.sp.toFloat()
        color = ContextCompat.getColor(context, R.color.white)
        textAlign = Paint.Align.CENTER
    }

    private var scanLineColor: Int = ColorUtils.getColor(context, R.color.yellow)

    private val scanLineHeight = 4.dp

    private val scanLineRect: Rect = Rect()

    /**
     * Lazy so the scanLineColor set in init is used; mutate keeps the tint off other users of the
     * same drawable resource.
     */
    private val scanLineDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.scan_line)?.mutate()?.also { drawable ->
            DrawableCompat.wrap(drawable).also { d ->
                DrawableCompat.setTint(d, scanLineColor)
                DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            // 4000 ms per pass with REVERSE repeats, so the line goes down, then up, without end.
            duration = 4000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            // Bounds are recomputed from unmaskRect on every frame. Example: top 100, bottom 700,
            // cornerOffset 18 and line height 12 give a range of 118 to 670; at value 0.5 the line
            // spans 394 to 406.
            addUpdateListener { animation ->
                val top = unmaskRect.top + cornerOffset
                val bottom = unmaskRect.bottom - cornerOffset - scanLineHeight
                (animation.animatedValue as Float).let { value ->
                    scanLineRect.top =
                        (top + (bottom - top) * value).toInt().also {
                            scanLineRect.bottom = it + scanLineHeight
                        }
                    scanLineDrawable?.bounds = scanLineRect
                    invalidate()
                }
            }
        }
    }

    fun startScanAnimation() {
        animator.start()
    }

    fun stopScanAnimation() {
        animator.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScanAnimation()
    }

    init {
        // Runs after the property initializers above, so it overwrites their default colours;
        // without attrs the colours stay yellow and tips stays null.
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.ScanMaskView
            ).apply {
                tips = getString(R.styleable.ScanMaskView_scan_tips)
                borderColor = getColor(
                    R.styleable.ScanMaskView_scan_border_color,
                    ColorUtils.getColor(context, R.color.yellow)
                )
                scanLineColor = getColor(
                    R.styleable.ScanMaskView_scan_line_color,
                    ColorUtils.getColor(context, R.color.yellow)
                )
            }.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 蒙层
        drawMask(canvas)
        // 扫描线
        scanLineDrawable?.draw(canvas)
        // 四个角框样式
        drawCornerMarks(canvas, 1, 1)
        // Scale factors of plus or minus one mirror the single top-left path about the canvas
        // centre onto the other three corners, since the square is centred.
        drawCornerMarks(canvas, -1, 1)
        drawCornerMarks(canvas, 1, -1)
        drawCornerMarks(canvas, -1, -1)

        // Empty tips are skipped; the text is centred horizontally with its baseline 25dp below
        // the square.
        tips?.takeIf { it.isNotEmpty() }?.run {
            canvas.drawText(
                this,
                unmaskRect.centerX(),
                (unmaskRect.bottom + 25.dp),
                textPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Example: 1080 x 1920 gives s = 648 and a square from (216, 636) to (864, 1284); with
        // cornerOffset 18 the line is 612 wide and starts at (234, 654).
        val s = min(w, h) * 0.6f
        val x = (w - s) / 2
        val y = (h - s) / 2
        unmaskRect.set(x, y, x + s, y + s)
        scanLineRect.set(
            0,
            0,
            (s - cornerOffset * 2).toInt(),
            scanLineHeight
        )
        scanLineRect.offset(x.toInt() + cornerOffset, y.toInt() + cornerOffset)
    }

    private fun drawMask(canvas: Canvas) {
        // The offscreen layer keeps CLEAR from erasing what is already drawn below; only the mask
        // in the layer is cut, then composited back.
        val save = canvas.saveLayer(null, null)
        canvas.drawColor(maskColor)
        canvas.drawRect(unmaskRect, clearPaint)
        canvas.restoreToCount(save)
    }

    private fun drawCornerMarks(canvas: Canvas, x: Int, y: Int) {
        val save = canvas.save()
        try {
            canvas.scale(
                x.toFloat(), y.toFloat(),
                canvas.width / 2f, canvas.height / 2f
            )
            canvas.translate(
                unmaskRect.left - cornerOffset,
                unmaskRect.top - cornerOffset
            )
            canvas.drawPath(cornerPath, borderPaint)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * Rounds to nearest: at density 1.75, 6.dp is 10.5 + 0.5 = 11.
     */
    private val Int.dp: Int
        get() = (context.resources.displayMetrics.density * this + 0.5f).toInt()

    /**
     * Uses scaledDensity, so the text size follows the user's font scale.
     */
    private val Int.sp: Int
        get() = (context.resources.displayMetrics.scaledDensity * this + 0.5f).toInt()
}
