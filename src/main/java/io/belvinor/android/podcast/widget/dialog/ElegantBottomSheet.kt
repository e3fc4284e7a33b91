/*
 * Turns a material bottom-sheet dialog into a full-window sheet that slides up from below, while a
 * black dim is painted on the window's decor view. setContentView must run before show or dismiss,
 * because it captures the translated container, the dim view and the behavior that later calls
 * dereference with !!. show keeps the sheet invisible until its first layout, records its height,
 * cancels any running slide-out and animates from that height to zero. dismiss slides back to that
 * height and only then closes the dialog. Dragging updates the dim, and a hidden or collapsed
 * state closes the dialog at once.
 */
package io.belvinor.android.podcast.widget.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.belvinor.android.podcast.widget.R
import io.belvinor.android.sdk.ktx.res.ColorUtils as ColorAlpha
import io.belvinor.android.sdk.ktx.res.ColorUtils as ResourceColors

/**
 * BottomSheetDialog: totally depend on elegant-bounded animations for showing & dismissing.
 */
open class ElegantBottomSheet(context: Context) : BottomSheetDialog(context) {

  companion object {
    private val interpolator = PathInterpolator(0.1f, 0.80f, 0.2f, 1f)
  }

  /**
   * Returns true when it has consumed the back press; the default false lets normal back handling
   * run.
   */
  private var backPressHandler: () -> Boolean = { false }
  /**
   * Receives a 0..1 value: the dim alpha divided by 255 during animations (at most 153/255 = 0.6),
   * or the raw slide offset while dragging.
   */
  var slideListener: ((Float) -> Unit)? = null
  private var contentView: View? = null
  private var dimView: View? = null
  /**
   * Set on the first layout after show; until then it is 0, so a dismiss would slide to 0.
   */
  private var viewHeight: Float = 0f
  private var dismissAnimator: ValueAnimator? = null
  private var showAnimator: ValueAnimator? = null
  private var behavior: BottomSheetBehavior<*>? = null

  // Keeps the sheet expanded while the dialog is not cancelable.
  private val behaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
      if (newState == BottomSheetBehavior.STATE_DRAGGING) {
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
      }
    }
  }

  private var animDuration =
    context.resources.getInteger(R.integer.widget_bottom_sheet_anim_duration).toLong()
  /**
   * With a peek height of 0, a collapsed sheet shows nothing, so it is treated the same as hidden.
   */
  private val hiddenStates = listOf(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED)
  /**
   * Captured at construction, so later changes to animDuration never reach startAnimation.
   */
  private val defaultDuration = animDuration

  private fun isHiddenState(state: Int) = hiddenStates.contains(state)

  /**
   * Overridable per direction: show is true for the slide-in and false for the slide-out.
   */
  open fun getInterpolator(show: Boolean): Interpolator = interpolator

  fun setBackPressHandler(callback: () -> Boolean) {
    backPressHandler = callback
  }

  /**
   * Drives translationY from the animator's values and fades the dim by animatedFraction. A show
   * fades from 0 to 153. A dismiss fades from the current alpha to 0; for example, a sheet dragged
   * to offset 0.5 holds alpha 76 and fades from 76 to 0.
   */
  private fun startAnimation(animator: ValueAnimator, show: Boolean, onEnd: () -> Unit): ValueAnimator {

    val dimAlpha = if (show) 153 else (dimView?.background as? ColorDrawable)?.alpha ?: 0

    animator.addUpdateListener {
      val translationY = it.animatedValue as Float
      contentView!!.translationY = translationY
      val aValue =
        (if (show) {
          dimAlpha * animator.animatedFraction
        } else {
          dimAlpha * (1 - animator.animatedFraction)
        }).toInt()
      dimView!!.setBackgroundColor(ColorAlpha.withAlpha(Color.BLACK, aValue))
      slideListener?.invoke(aValue / 255f)
    }

    if (show) {
      // The callback runs when the slide-in starts, so the sheet turns visible as it begins
      // moving.
      animator.addListener(OnStartListener { onEnd() })
    } else {
      animator.addListener(OnEndListener { onEnd() })
    }

    animator.interpolator = getInterpolator(show)
    animator.duration = defaultDuration
    animator.start()

    return animator
  }

  /**
   * Calls BottomSheetDialog's own dismiss and skips the animated override; any exception is only
   * logged.
   */
  private fun dismissSafely() {
    try {
      super.dismiss()
    } catch (e: Exception) {
      Log.e("ElegantBSD", e.toString())
    }
  }

  /**
   * Fills the screen with no system dim, a transparent status bar with light icons, and a
   * transparent, shadowless sheet container, so the only dim is the one this class paints.
   */
  @SuppressLint("InlinedApi")
  private fun applyWindowStyle() {

    window?.run {
      clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      setGravity(Gravity.TOP)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
      statusBarColor = Color.TRANSPARENT
      navigationBarColor = ResourceColors.colorOf(context, R.color.widget_dark_gray)
      setWindowAnimations(R.style.widget_BottomSheet)
      findViewById<View>(R.id.design_bottom_sheet)?.run {
        setBackgroundColor(Color.TRANSPARENT)
        elevation = 0f
        translationZ = 0f
      }
      decorView.systemUiVisibility = decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
  }

  /**
   * Starts expanded with a peek of 0 and skips collapsing, so a downward drag heads to hidden. The
   * offset maps to alpha, so offset 1 gives 153 and offset 0.5 gives 76.
   */
  protected fun configureBehavior(behavior: BottomSheetBehavior<View>) {
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    behavior.setPeekHeight(0)
    behavior.skipCollapsed = true
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // NaN offsets are dropped before they reach the listener or the alpha conversion.
        if (slideOffset.isNaN()) return
        slideListener?.invoke(slideOffset)
        dimView!!.setBackgroundColor(
          ColorAlpha.withAlpha(
            Color.BLACK,
            (153f * slideOffset).toInt()
          )
        )
      }

      override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (isHiddenState(newState)) dismiss()
      }
    })
  }

  /**
   * A sheet that is already hidden or collapsed closes without animating, and a second call during
   * the slide-out is ignored. Otherwise, for an 800-pixel sheet at rest, the sheet slides from 0
   * to 800 and then closes.
   */
  override fun dismiss() {
    if (isHiddenState(behavior!!.state)) {
      dismissSafely()
      return
    }
    if (dismissAnimator?.isRunning == true) return

    val animator = ValueAnimator.ofFloat(contentView!!.translationY, viewHeight)
    dismissAnimator = startAnimation(animator, false) { dismissSafely() }
  }

  override fun onBackPressed() {
    // The handler runs first; only a false result falls through to normal back handling.
    if (!backPressHandler()) super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyWindowStyle()
  }

  /**
   * Switching back to cancelable removes the snap-back callback, so dragging works again.
   */
  override fun setCancelable(cancelable: Boolean) {
    super.setCancelable(cancelable)
    if (!cancelable) {
      getBehavior().addBottomSheetCallback(behaviorCallback)
    } else {
      getBehavior().removeBottomSheetCallback(behaviorCallback)
    }
  }

  override fun setContentView(contentLayoutId: Int) {
    // Inflates against a throwaway FrameLayout so the root's layout params are read without
    // attaching it.
    val view = LayoutInflater.from(context).inflate(contentLayoutId, FrameLayout(context), false)
    this.setContentView(view)
  }

  override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
    view.layoutParams = params
    this.setContentView(view)
  }

  /**
   * Every overload ends here. The view's parent is the sheet container that gets translated, and
   * its behavior is configured and kept for dismiss.
   */
  override fun setContentView(view: View) {
    super.setContentView(view)
    contentView = view.parent as View
    // Falls back to the container's parent when there is no window.
    dimView = window?.decorView ?: contentView!!.parent as View
    val bs = BottomSheetBehavior.from(contentView!!)
    configureBehavior(bs)
    behavior = bs
  }

  /**
   * The listener removes itself, so the height is read and the slide-in started once per show.
   */
  override fun show() {
    super.show()
    val sheet = contentView!!
    sheet.visibility = View.INVISIBLE
    sheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
      ) {
        v.removeOnLayoutChangeListener(this)
        viewHeight = sheet.height.toFloat()
        // A pending dismiss is stopped without its end callback before the show begins.
        if (dismissAnimator?.isRunning == true) {
          // Listeners go first because cancel also delivers an end event, which would run the
          // dismiss callback and close the dialog.
          dismissAnimator!!.removeAllListeners()
          dismissAnimator!!.cancel()
        }

        // A slide-in that is already running is left to finish rather than being restarted.
        if (showAnimator?.isRunning == true) return
        val animator = ValueAnimator.ofFloat(viewHeight, 0f)
        showAnimator = startAnimation(animator, true) { sheet.visibility = View.VISIBLE }
      }
    })
  }

  /**
   * Only the end event is forwarded; ValueAnimator also sends it after a cancel.
   */
  private class OnEndListener(private val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
      callback()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
  }

  /**
   * Only the start event is forwarded; the slide-in uses it to reveal the sheet.
   */
  private class OnStartListener(private val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
      callback()
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
  }
}
