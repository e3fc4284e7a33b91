/*
 * A FrameLayout one text line high that shows a single string and can roll it to a new one by
 * sliding the old and new TextViews vertically in opposite directions. The constructor reads text,
 * size and color from styled attributes over defaults. It then builds the first TextView and sizes
 * the container from that view's natural height. rollText adds a second TextView and animates both
 * at once. On completion it removes the old view and makes the new one the current textView, which
 * setText and setTextColor then act on.
 */
package io.belvinor.android.podcast.widget.text

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import io.belvinor.android.podcast.widget.R
import io.belvinor.android.sdk.ktx.dimen.spToPx

class RollingTextView : FrameLayout {

  private lateinit var textView: TextView
  private var text: String = ""
  private var textColor: Int = 0
  private var textSize = 0f
  /**
   * The running roll, kept so that the next rollText call can cancel it before starting.
   */
  private var currentAnimator: Animator? = null

  constructor(
    context: Context,
    attributeSet: AttributeSet?
  ) : this(context, attributeSet, 0)

  constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) : super(context, attributeSet, defStyleAttr) {

    // These are the defaults used when attributes are absent. The 14 sp is converted to pixels,
    // which is why the TextView is given COMPLEX_UNIT_PX below.
    textSize = context.spToPx(14).toFloat()
    textColor = context.getColor(R.color.c_very_dark_grayish_blue_ar60)

    context.theme.obtainStyledAttributes(
      attributeSet,
      R.styleable.widget_RollingTextView,
      defStyleAttr,
      0
    ).apply {
      text = getString(R.styleable.widget_RollingTextView_widget_text).orEmpty()
      textSize = getDimension(R.styleable.widget_RollingTextView_widget_textSize, textSize)
      textColor = getColor(R.styleable.widget_RollingTextView_widget_textColor, textColor)
    }

    TextView(context).apply {

      text = this@RollingTextView.text
      setTextSize(TypedValue.COMPLEX_UNIT_PX, this@RollingTextView.textSize)
      setTextColor(this@RollingTextView.textColor)

      this@RollingTextView.textView = this

      // The container is exactly one line of text high
      val viewHeight = measureViewHeight(this@apply)
      this@RollingTextView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, viewHeight)

      addView(
        this@apply,
        LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        ).apply {
          gravity = Gravity.CENTER
          topMargin = 0
        }
      )
    }
  }

  /**
   * Both specs are UNSPECIFIED, so the text is measured at its natural, unwrapped size.
   */
  private fun measureViewHeight(view: View): Int {
    val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    view.measure(widthSpec, heightSpec)
    return view.measuredHeight
  }

  fun rollText(
    nextStr: String,
    goingUp: Boolean = true,
    @ColorInt nextStrColor: Int = context.getColor(R.color.c_very_dark_grayish_blue_ar60),
    onAnimationFinished: () -> Unit = {}
  ) {
    // Cancelling a started AnimatorSet also dispatches onAnimationEnd. The previous roll therefore
    // removes its outgoing view and promotes its incoming view before textView is read below.
    currentAnimator?.cancel()

    TextView(context).apply nextView@{
      this.text = nextStr
      this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this@RollingTextView.textSize)
      this.setTextColor(nextStrColor)

      // The travel distance is the container's measured height. For example, at 40 px with
      // goingUp, the old view moves from 0 to 40 while the new one moves from -40 to 0.
      val height = this@RollingTextView.measuredHeight
      val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
      layoutParams.gravity = Gravity.CENTER
      addView(
        this,
        layoutParams
      )

      val hideAnim = ObjectAnimator.ofFloat(
        textView,
        "translationY",
        0f,
        if (goingUp) height.toFloat()
        else -height.toFloat()
      )

      val showAnim = ObjectAnimator.ofFloat(
        this,
        "translationY",
        if (goingUp) -height.toFloat()
        else height.toFloat(),
        0f
      )

      val animatorSet = AnimatorSet().apply {
        play(hideAnim).with(showAnim)
        duration = 200L
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationRepeat(animation: Animator?) {}

          // The field is swapped only here, so until the roll ends setText and setTextColor still
          // act on the outgoing view.
          override fun onAnimationEnd(animation: Animator?) {
            removeView(textView)
            textView = this@nextView
            onAnimationFinished()
          }

          override fun onAnimationCancel(animation: Animator?) {}

          override fun onAnimationStart(animation: Animator?) {}
        })
      }

      animatorSet.start()
      currentAnimator = animatorSet
    }
  }

  fun setText(str: String) {
    text = str
    textView.text = text
  }

  fun setTextColor(@ColorInt newColor: Int) {
    textColor = newColor
    textView.setTextColor(textColor)
  }

}
