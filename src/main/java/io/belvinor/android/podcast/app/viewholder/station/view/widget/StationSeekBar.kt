/*
 * Shows five labels on a sliding track with tick marks, edge masks and a fixed indicator, and
 * turns drags and flings into seek callbacks. The track is five label-widths wide, each label
 * three quarters of the view. At rest the third label sits at the left edge. Drag shifts the track
 * via offsetX, and onFling animates it one label either way or back to rest. A completed left or
 * right settle fires the seek listener, then snaps the offset back to 0.
 */
package io.belvinor.android.podcast.app.viewholder.station.view.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.plusAssign
import app.podcast.cosmos.R
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.view.updateSize as setLayoutSize
import kotlin.math.abs

class StationSeekBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  companion object

  /**
   * This initialiser runs before the init block, so the track is the first child, and the masks
   * and indicator added later draw over it.
   */
  private val track = createTrack()
  private var minOffset: Float = 0F
  private var maxOffset: Float = 0F
  private var viewWidth: Float = 0F
  private var offsetX = 0F
  private var animator: Animator? = null
  private var seekListener: ((forward: Boolean) -> Unit)? = null

  private var stepIndex: Int = 0

  private val indicatorView: View

  val indicatorV: View get() = indicatorView

  init {
    addMasks()
    indicatorView = createIndicator()

    // Keeps the indicator as tall as the track each time the track is laid out.
    track.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
      indicatorView.setLayoutSize(height = bottom - top)
    }
  }

  private fun createIndicator(): View {
    val view = View(context)
    val drawable = IndicatorDrawable(context)
    view.background = drawable
    val width = context.dp(2)
    addView(view, LayoutParams(width, WRAP_CONTENT))
    return view
  }

  private fun createTrack(): LinearLayout {
    val container = LinearLayout(context)
    container.orientation = LinearLayout.HORIZONTAL

    container += createLabel()
    container += createLabel()
    container += createLabel()
    container += createLabel()
    container += createLabel()

    addView(container, LayoutParams(MATCH_PARENT, WRAP_CONTENT))

    container.background = TickMarkDrawable(context)
    return container
  }

  private fun addMasks() {
    val left = ImageView(context)
    left.setImageResource(R.drawable.ic_shuffle_podcast_mask_left)
    left.scaleType = ImageView.ScaleType.FIT_START

    val height = context.dp(30)
    addView(left, LayoutParams(WRAP_CONTENT, height))

    val right = ImageView(context)
    right.setImageResource(R.drawable.ic_shuffle_podcast_mask_right)
    val lpRight = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    lpRight.gravity = Gravity.END
    addView(right, lpRight)
  }

  private fun animateOffset(
    target: Float,
    onEnd: () -> Unit
  ) {
    val animator = ValueAnimator.ofFloat(offsetX, target)
    animator.duration = 200
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.addUpdateListener { va ->
      applyOffsetX(va.animatedValue as Float)
    }
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) = Unit
      override fun onAnimationEnd(animation: Animator) = onEnd.invoke()
      override fun onAnimationCancel(animation: Animator) = Unit
      override fun onAnimationStart(animation: Animator) = Unit
    })
    animator.start()
    this.animator = animator
  }

  private val isBuildAtLeast27 get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1

  private fun updateStepIndex() {
    if (isBuildAtLeast27) {
      val stepWidth = context.dp(9)
      // toInt truncates toward zero, so step 0 spans a full step on each side. With a 27-pixel
      // step, offsets 20 and -20 are both step 0, 30 is step 1 and -30 is step -1.
      val index = (offsetX / stepWidth).toInt()
      if (stepIndex != index) {
        stepIndex = index
        performHaptic()
      }
    }
  }

  private fun createLabel(): TextView {
    return TextView(context).apply {
      setTextColor(
        getColorCompat(context, R.color.c_very_dark_grayish_blue_ar60)
      )
      textSize = 14f
      layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
        weight = 1f
        topMargin = context.dp(30)
        bottomMargin = context.dp(23)
      }
      val padding = context.dp(10)
      setPadding(padding, 0, padding, 0)
      maxLines = 1
      ellipsize = TextUtils.TruncateAt.END
    }
  }

  private fun performHaptic() {
    if (isBuildAtLeast27) {
      performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 2)
    }
  }

  private fun updateTrackPosition() {
    val left = minOffset + offsetX
    // Moves the track by its distance from the current left, so its left ends at minOffset +
    // offsetX wherever layout placed it.
    track.offsetLeftAndRight(left.toInt() - track.left)
  }

  private fun settle(direction: Direction) {
    val target = when (direction) {
      Direction.LEFT -> maxOffset
      Direction.RIGHT -> -maxOffset
      else -> 0f
    }
    animateOffset(target) {
      // Runs only when the animation ends with its listener still attached. The listener gets true
      // for RIGHT; then the offset resets to 0 without animation.
      if (direction == Direction.LEFT || direction == Direction.RIGHT) {
        seekListener?.invoke(direction == Direction.RIGHT)
      }
      performHaptic()
      applyOffsetX(0f)
      stepIndex = 0
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    viewWidth = w.toFloat()
    // With w = 400: containerWidth is 300, the track is 1500 wide, minOffset is -600 (third label
    // at the left edge) and maxOffset is 300.
    val containerWidth = w * 3 / 4
    val firstChildLeft = containerWidth * 5
    minOffset = -(containerWidth * 2).toFloat()
    maxOffset = containerWidth.toFloat()
    alignIndicator(containerWidth)
    // The resize is posted so it runs after the current layout pass rather than inside
    // onSizeChanged.
    post { applyTrackOffset(firstChildLeft) }
  }

  private fun applyOffsetX(value: Float) {
    offsetX = value
    updateTrackPosition()
  }

  private fun alignIndicator(containerWidth: Int) {
    val spacing = context.dp(7) + context.dp(2)
    val spacingWidth = spacing * 5 - context.dp(2)
    // spacing is one tick mark plus one space. Subtracting the remainder of the track's
    // 2×containerWidth shift puts the indicator over a tick at offset 0. With spacing 9, mark 2
    // and containerWidth 300, this gives 43 - 600 % 9 = 37, the fifth visible tick.
    val indicatorOffset = spacingWidth - (containerWidth * 2) % spacing
    post {
      applyIndicatorMargin(indicatorOffset)
    }
  }

  private fun applyIndicatorMargin(indicatorOffset: Int) {
    val layoutParams = indicatorView.layoutParams
    if (layoutParams is LayoutParams) {
      layoutParams.leftMargin = indicatorOffset
      indicatorView.requestLayout()
    }
  }

  private fun applyTrackOffset(firstChildLeft: Int) {
    track.setLayoutSize(width = firstChildLeft)
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    // super.onLayout returns the track to its layout position, so the offset is reapplied after
    // every layout.
    updateTrackPosition()
  }

  fun setOnSeekListener(listener: (Boolean) -> Unit) {
    seekListener = listener
  }

  fun drag(delta: Float) {
    // This local shadows the field. It lets the track move left only by 2×maxOffset minus the view
    // width, giving a range of -200 to 300 for w = 400.
    val minOffset = -(maxOffset * 2 - viewWidth).coerceAtLeast(0f)
    offsetX = (offsetX + delta).coerceIn(minOffset, maxOffset)
    updateTrackPosition()
    updateStepIndex()
  }

  fun cancelAnimation() {
    animator?.apply {
      // Listeners are removed first because cancel also ends the animation, which would otherwise
      // fire the seek callback and reset the offset.
      removeAllListeners()
      cancel()
    }
    animator = null
  }

  fun onFling(vX: Float) {
    // Velocity is in pixels per second; a fast fling with the finger moving right settles LEFT.
    if (abs(vX) > 1000F) {
      settle(if (vX > 0F) Direction.LEFT else Direction.RIGHT)
    } else {
      settle(
        if (maxOffset > 0F) {
          when {
            // Slow releases settle by position. With maxOffset 300, an offset of 160 goes LEFT,
            // -160 goes RIGHT and 100 returns to the middle. Before sizing, maxOffset is 0, so the
            // track always returns to the middle.
            offsetX > maxOffset / 2F -> Direction.LEFT
            offsetX < -maxOffset / 2F -> Direction.RIGHT
            else -> Direction.MIDDLE
          }
        } else {
          Direction.MIDDLE
        }
      )
    }
  }

  /**
   * Texts are assigned by child index; the third text is the one shown at the left edge at rest.
   */
  fun setLabels(firstText: String, secondText: String, thirdText: String, fourthText: String, fifthText: String) {
    (track.getChildAt(0) as? TextView)?.text = firstText
    (track.getChildAt(1) as? TextView)?.text = secondText
    (track.getChildAt(2) as? TextView)?.text = thirdText
    (track.getChildAt(3) as? TextView)?.text = fourthText
    (track.getChildAt(4) as? TextView)?.text = fifthText
  }

  private enum class Direction {
    LEFT,
    MIDDLE,
    RIGHT
  }
}
