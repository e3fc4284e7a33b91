/*
 * Draws and drives a horizontal playback-speed bar on a host View, which must forward its size to
 * setSize and its canvas to draw. Touch events go to touchHandler, which feeds drag progress into
 * setProgress. SpeedTickerMarkLayer then picks the mark under that progress, and this class
 * animates the handover between the old and new mark. The listener hears a speed only on release
 * or from selectNext or selectPrevious, never on each drag step. The dragging flag is shared
 * between the press callback and the haptic callback, so vibration only fires during a press.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.speed

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.playerpage.view.animation.AlphaAnimator
import io.belvinor.android.podcast.app.playerpage.view.widget.speed.mark.TickerMark
import io.belvinor.android.podcast.utils.ext.evaluateColor
import io.belvinor.android.podcast.utils.ext.lerp
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.widget.clearAnimator

/**
 * 播放速度选择器核心管理类
 * 协调以下组件实现完整功能:
 * 1. SpeedTickerMarkLayer - 负责标记点吸附和渲染
 * 2. SpeedTextMetrics - 处理文本测量
 * 3. SpeedTouchHandler - 处理触摸交互和拖动
 * 4. AlphaAnimator - 控制背景透明度动画
 * 5. ValueAnimator - 处理标记点颜色与高度的切换动画
 */
class SpeedSelector(
    private val view: View
) {
    // 视图尺寸参数
    private var width: Float = 0f
    private var height: Float = 0f

    // 背景圆角半径(单位:px)
    private val cornerRadius = DimenUtils.dpToPx(view.context, 13).toFloat()

    // 交互状态标志
    private var dragging = false

    // 速度变化回调
    private var listener: ((Float) -> Unit)? = null

    // 视图动画器
    private var animator: Animator? = null

    // 画笔
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 吸附处理器 - 管理标记点位置计算
    private val snapHandler = SpeedTickerMarkLayer(paint, view.context) {
        // 仅在拖动过程中触发震动反馈
        if (dragging) view.performHaptic()
    }

    // 测量
    private val textMeasurer = SpeedTextMetrics(paint, view)

    // 非激活状态颜色(透明度20%)
    private val inactiveColor = ColorUtils.getColor(view.context, R.color.white_ar20)

    // 选中标记高度
    private val thumbSize = DimenUtils.dpToPx(view.context, 20)

    // 非选中标记高度
    private val tickSpacing = DimenUtils.dpToPx(view.context, 8)

    // 背景透明度动画
    private val alphaAnimator = object : AlphaAnimator(0.14f, 0.25f) {
        // Every alpha step only invalidates the view; the colour is read later in drawBar.
        override fun onAlphaChanged() = redraw()
    }

    /**
     * 触摸处理逻辑
     */
    private val touchHandler: SpeedTouchHandler = object : SpeedTouchHandler() {
        // Drag updates move the selection at once, without animation, so the thumb tracks the
        // finger.
        override fun onDrag(progress: Float) {
            setProgress(progress)
        }

        override fun onRelease(progress: Float) {
            // The listener is called once per gesture, with whatever mark is selected when the
            // finger lifts.
            currentSpeed?.let { listener?.invoke(it) }
        }

        override fun onPressChanged(pressed: Boolean) {
            // The pressed state both animates the background alpha and sets dragging, which gates
            // the haptic callback in snapHandler.
            alphaAnimator.animateTo(pressed)
            dragging = pressed
        }
    }

    init {
        // Colour and marks must be set before snapTo, because snapTo looks up 1f among the loaded
        // marks.
        setMarkColor(ColorUtils.getColor(view.context, R.color.bright_red))
        setMarks(SpeedPresets.getSpeedMarks())
        snapTo(1f)
        setupTouchListener()
    }

    /**
     * Only the most recent transition is kept in animator, so it is stopped before a new one
     * replaces it.
     */
    private fun cancelAnimation() {
        animator?.let {
            it.clearAnimator(true)
            animator = null
        }
    }

    // 绘制背景
    private fun drawBar(canvas: Canvas) {
        // A zero-sized canvas skips the background but still lets the marks be drawn.
        if (canvas.width > 0 && canvas.height > 0) {
            paint.color = alphaAnimator.color
            canvas.drawRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, paint)
        }
    }

    // 刷新重绘
    private fun redraw() {
        view.invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Returning true consumes every event, so the handler also receives the move and up events
        // of the gesture.
        view.setOnTouchListener { _, event ->
            touchHandler.onTouchEvent(event)
            true
        }
    }

    /**
     * 设置进度位置
     * @param progress 目标进度(0-1)
     * @param animate 是否播放动画
     */
    fun setProgress(progress: Float, animate: Boolean = false) {
        // Stopping the running transition first keeps two animators from writing the same marks'
        // colour and height.
        cancelAnimation()
        // Out-of-range input is clamped, so a drag past the right edge giving 1.3 becomes 1.
        val coercedProgress = progress.coerceIn(0f, 1f)
        if (snapHandler.updateProgress(coercedProgress) { index, (prev, curr) ->
                if (!animate) return@updateProgress false
                animator = ValueAnimator.ofFloat(1f).also {
                    it.addUpdateListener { va ->
                        val value = va.animatedValue as Float
                        // The old mark fades toward inactiveColor and shrinks from thumbSize to
                        // tickSpacing, while the new mark does the reverse over 300 ms. Text
                        // colours that evaluate to 0 are passed as null.
                        if (prev != null) {
                            prev.setColor(
                                evaluateColor(index..inactiveColor, value),
                                evaluateColor(
                                    index..(if (prev.marker.alwaysShowText) inactiveColor else 0),
                                    value
                                ).takeIf { color -> color != 0 }
                            )
                            // Marks flagged alwaysLong keep their height through the transition.
                            if (!prev.marker.alwaysLong) {
                                prev.adjustHeight(lerp(thumbSize..tickSpacing, value))
                            }
                        }

                        if (curr != null) {
                            curr.setColor(
                                evaluateColor(inactiveColor..index, value),
                                evaluateColor(
                                    (if (curr.marker.alwaysShowText) inactiveColor else 0)..index,
                                    value
                                ).takeIf { color -> color != 0 }
                            )
                            if (!curr.marker.alwaysLong) {
                                curr.adjustHeight(lerp(tickSpacing..thumbSize, value))
                            }
                        }
                        redraw()
                    }
                    it.interpolator = DecelerateInterpolator()
                    it.duration = 300
                    it.start()
                }
                true
            }) {
            redraw()
        }
    }

    /**
     * 将指定速度吸附到最近标记点
     * @param speed 参考速度值
     * @param animate 是否播放动画
     */
    fun snapTo(speed: Float, animate: Boolean = false) {
        // While a finger is down, outside calls cannot move the selection.
        if (touchHandler.isPressed()) return
        // A negative position means no usable mark was found, and the call is ignored.
        snapHandler.findMarkPosition(speed).takeIf { it >= 0 }?.let {
            setProgress(it, animate)
        }
    }

    /**
     * 设置速度变化回调监听器
     */
    fun setListener(listener: ((Float) -> Unit)) {
        this.listener = listener
    }

    /**
     * 获取当前选中索引
     */
    val selectedIndex: Int
        get() = snapHandler.getSelectedPercent()

    /**
     * 获取当前选中速度
     */
    val currentSpeed: Float? get() = snapHandler.getSelectedMark()?.speed

    /**
     * 绘制选择器
     */
    fun draw(canvas: Canvas) {
        // The background is drawn first, so the marks paint over it.
        drawBar(canvas)
        snapHandler.drawTickerMarks(canvas)
    }

    /**
     * 更新选择器尺寸
     */
    fun setSize(width: Int, height: Int) {
        this.width = width.toFloat()
        this.height = height.toFloat()
        // The touch handler and the mark layer receive the same size.
        touchHandler.setWidth(this.width)
        snapHandler.setSize(width, height)
        redraw()
    }

    /**
     * 切换到下一个倍速标记
     */
    fun selectNext() {
        // The selection jumps without animation, and the listener is then invoked directly, since
        // setProgress never calls it.
        setProgress(snapHandler.getPreviousMarkPosition(), false)
        currentSpeed?.let { listener?.invoke(it) }
    }

    /**
     * 切换到上一个倍速标记
     */
    fun selectPrevious() {
        setProgress(snapHandler.getNextMarkPosition(), false)
        currentSpeed?.let { listener?.invoke(it) }
    }

    /**
     * 设置标记颜色
     */
    fun setMarkColor(color: Int) {
        snapHandler.setLightColor(color)
        redraw()
    }

    fun setMarks(marks: List<TickerMark>) {
        snapHandler.setMarks(marks)
        redraw()
    }

    /**
     * 计算选择器所需高度: (文字高度 + 5dp 边距) * 2 + 20dp 指示器
     */
    fun measureHeight(): Float {
        // For example, with a textHeight of 30px and 1dp equal to 3px, the result is (30 + 15) * 2
        // + 60 = 150px.
        return (textMeasurer.textHeight + DimenUtils.dpToPx(view.context, 5)) * 2 + DimenUtils.dpToPx(view.context, 20)
    }
}
