/*
 * Holds the sleep-timer slider's state: a 0..1 progress that is scaled by a maximum in seconds. It
 * drives a background, a fill and three labels, all sharing one Paint. Drags, steps and animations
 * all end in applyProgress, which updates the fill and value text and then redraws. The value
 * listener fires on touch release and after steps, never on animation frames, and converts
 * progress to seconds with the maximum in force at that moment.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.timer

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.playerpage.view.animation.AlphaAnimator
import io.belvinor.android.podcast.app.playerpage.presenter.SleepTimerSetting
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.content.getColorCompat

/**
 * 管理 [TimerSettingView] 的各个部件。
 * - 进度值变化回调：[setOnValueChangedListener]
 * - 动画过渡到指定时间：[animateToSeconds]
 * - 后退 5 分钟：[stepBack]
 * - 前进 5 分钟：[stepForward]
 */
class TimerSettingHelper(private val view: View) {

  companion object {
    /** 默认最大秒数（一个小时） */
    private const val DEFAULT_MAX_SECONDS = 60L * 60

    private const val ANIMATION_DURATION = 600L
  }

  /**
   * Grows when animateToSeconds gets a longer time; each press or resetMaxSeconds call returns it
   * to one hour.
   */
  private var maxSeconds = DEFAULT_MAX_SECONDS

  /** 视图宽度 */
  private var width = 0f

  /** 视图高度 */
  private var height = 0f

  /**
   * 进度 0..1
   */
  private var progress = 0f

  private var valueListener: ((progress: Float) -> Unit)? = null

  private var animator: Animator? = null

  private val cornerRadius = view.context.dp(13).toFloat()

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  private val progressRenderer = TimerProgressRenderer(paint, cornerRadius)

  private val valueLabel = TimerValueLabel(paint, view)
  private val titleLabel = TimerTitleLabel(paint, view)
  private val hintLabel = TimerHintLabel(paint, view).apply {
    // The hint starts hidden when the sleep timer is already on.
    setVisible(!SleepTimerSetting.isSleepTimerOn)
  }

  /**
   * 动画过渡的目标值，如果和当前目标一样则直接忽略，
   * 防止多次启动相同的动画。
   */
  private var pendingProgress = -1f

  /**
   * 按压时背景透明度动画
   */
  private val edgeScrollHelper = object : AlphaAnimator(
    fromAlpha = 0.14f,
    toAlpha = 0.25f
  ) {
    override fun onAlphaChanged() {
      invalidateView()
    }
  }

  private val touchHandler: TimerTouchHandler = object : TimerTouchHandler() {

    /** 是否触及边缘，用于振动反馈 */
    private var atEdge = false

    override fun onRelease() {
      valueListener?.invoke(progress)
    }

    override fun onProgressChanged(progress: Float) {
      // Moves only count while pressed. DOWN sets pressed before this runs, so the touch point
      // applies at once and any running animation is dropped.
      if (pressed) {
        cancelAnimator()
        applyProgress(progress)
        (progress < 0.001 || progress > 0.999).let { isEdge ->
          if (atEdge != isEdge) {
            // Haptic feedback fires only on entering an edge zone (below 0.001 or above 0.999),
            // not on every move inside it.
            atEdge = isEdge
            if (isEdge) view.performHaptic()
          }
        }
      }
    }

    override fun onPressedChanged(pressed: Boolean) {
      edgeScrollHelper.animateTo(pressed)
      if (pressed) {
        // Every press restores the one-hour maximum, so the full track spans 0 to 60 minutes even
        // after animateToSeconds enlarged it.
        resetMaxSeconds()
      }
    }
  }

  init {
    setProgressColor(view.context.getColorCompat(R.color.bright_red))
    bindTouchListener()
  }

  /** 重新绘制 */
  private fun invalidateView() {
    view.invalidate()
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun bindTouchListener() {
    view.setOnTouchListener { _, ev ->
      touchHandler.onTouchEvent(ev)
      // Consumes every touch event, including those the handler ignores while trackWidth is still
      // 0.
      true
    }
  }

  /**
   * 应用进度。
   * @param value 0..1
   */
  private fun applyProgress(value: Float) {
    val newValue = value.coerceIn(0f, 1f)
    if (progress != newValue) {
      progress = newValue
      progressRenderer.setProgress(newValue)
      // Example: progress 0.25 with a one-hour maximum shows 900 seconds; the cast truncates
      // toward zero.
      valueLabel.setDurationText((newValue * maxSeconds).toLong())
      invalidateView()
    }
  }

  /**
   * 应用进度
   * @param seconds 秒数
   */
  private fun applySeconds(seconds: Long) {
    // 限制在 0..maxSeconds 之间
    val newSeconds = seconds.coerceIn(0, maxSeconds)
    // A step overrides any in-flight animation and reports to the listener immediately, unlike a
    // drag, which reports only on release.
    cancelAnimator()
    applyProgress(newSeconds.toFloat() / maxSeconds)
    valueListener?.invoke(progress)
  }

  private fun cancelAnimator() {
    animator?.let {
      it.cancel()
      animator = null
    }
    // Resetting the target lets a later animateToSeconds call to the same value start again.
    pendingProgress = -1f
  }

  private fun drawBackground(canvas: Canvas) {
    if (width > 0 && height > 0) {
      paint.color = edgeScrollHelper.color
      canvas.drawRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, paint)
    }
  }

  /**
   * 动画过渡到指定的秒数，如果手指按下等正在操作中，则直接放弃
   */
  fun animateToSeconds(seconds: Long) {
    // Ignored while pressed, so an incoming value cannot fight the user's drag.
    if (!touchHandler.pressed) {
      // A time beyond the current maximum becomes the new maximum; for example, 5400 seconds gives
      // progress 1.0 on a 5400-second scale.
      if (seconds > maxSeconds) {
        maxSeconds = seconds
      }
      val newProgress = (seconds.toDouble() / maxSeconds).toFloat().coerceIn(0f, 1f)
      // Skips when progress is already there or already animating toward that value; otherwise it
      // restarts from the current progress.
      if (progress != newProgress && pendingProgress != newProgress) {
        cancelAnimator()
        pendingProgress = newProgress
        val animator = ValueAnimator.ofFloat(progress, newProgress)
        animator.duration = ANIMATION_DURATION
        animator.interpolator = Interpolators.quickFade
        animator.addUpdateListener {
          val value = it.animatedValue as Float
          applyProgress(value)
        }
        animator.addListener(object : Animator.AnimatorListener {
          override fun onAnimationRepeat(animation: Animator) {}
          override fun onAnimationEnd(animation: Animator) {
            pendingProgress = -1f
          }

          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationStart(animation: Animator) {}
        })
        animator.start()
        this.animator = animator
      }
    }
  }

  /**
   * 重置最大值为默认最大值（一个小时）
   */
  fun resetMaxSeconds() {
    maxSeconds = DEFAULT_MAX_SECONDS
  }

  fun hideHint() {
    hintLabel.setVisible(false)
    invalidateView()
  }

  /**
   * 设置数值改变回调，注意此回调会在用户触摸结束后，或者
   * 调用 [stepBack]、[stepForward] 后回调。
   */
  fun setOnValueChangedListener(listener: (seconds: Long) -> Unit) {
    // Reads maxSeconds when invoked, so progress 0.5 reports 1800 with the one-hour maximum and
    // 3600 if the maximum has grown to 7200.
    valueListener = {
      listener((maxSeconds * it).toLong())
    }
  }

  fun getSeconds() = (maxSeconds * progress).toLong()

  val progressPercent get() = (progress * 100).toInt()

  fun draw(canvas: Canvas) {
    drawBackground(canvas)
    progressRenderer.draw(canvas)
    valueLabel.draw(canvas)
    titleLabel.draw(canvas)
    hintLabel.draw(canvas)
  }

  fun onSizeChanged(w: Int, h: Int) {
    width = w.toFloat()
    height = h.toFloat()
    progressRenderer.setSize(w, h)
    valueLabel.updateBaseline(h)
    touchHandler.trackWidth = width
    hintLabel.updateTextX(width)
    invalidateView()
  }

  /**
   * 向后走一步（5 分钟）
   */
  fun stepBack() {
    // Truncates the current seconds before subtracting 300; applySeconds clamps, so stepping back
    // from 120 seconds lands on 0.
    val estimateProgress = (progress * maxSeconds).toLong()
    applySeconds(estimateProgress - 300)
  }

  /**
   * 向前走一步（5 分钟）
   */
  fun stepForward() {
    val estimateProgress = (progress * maxSeconds).toLong()
    applySeconds(estimateProgress + 300)
  }

  fun setProgressColor(color: Int) {
    progressRenderer.setColor(color)
    invalidateView()
  }
}
