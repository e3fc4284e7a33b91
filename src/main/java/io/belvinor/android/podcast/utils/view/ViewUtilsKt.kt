/*
 * General View helpers for dp rect conversion, alpha and enabled toggles, Rx click, touch and
 * attach streams, touch-area expansion, measuring, ancestor and lifecycle lookup, haptics and
 * image loading. Helpers that end in subscribe() start their stream themselves. Those that return
 * an Observable leave subscription to the caller. Listener-based helpers capture state such as the
 * original alpha once, at setup time.
 */
package io.belvinor.android.podcast.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.RequestBuilder
import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxbinding3.view.touches
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.belvinor.android.podcast.glide.roundRect
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import java.util.concurrent.TimeUnit

/**
 * Treats the rect's fields as dp and converts each one to px in place, returning the same Rect.
 */
fun Rect.convertRectToPx(context: Context) = apply {
  left = DimenUtils.dpToFloat(context, left).toInt()
  top = DimenUtils.dpToFloat(context, top).toInt()
  right = DimenUtils.dpToFloat(context, right).toInt()
  bottom = DimenUtils.dpToFloat(context, bottom).toInt()

  // Keeps the rect from inverting after conversion; for example, left 10 and right 5 becomes right
  // = 10, which gives zero width.
  if (right < left) right = left
  if (bottom < top) bottom = top
}

/**
 * 根据状态设置透明度
 *
 * @param offAlpha 关闭时的透明度
 */
fun View.setAlphaByState(state: Boolean, offAlpha: Float = 0.2f) {
  alpha = if (state) 1f else offAlpha
}

/**
 * On ACTION_DOWN, when a helper is given, this starts a drag for the holder and returns true,
 * which consumes that event. Every other event returns false and passes on to the view.
 */
fun View.setTouchRecycle(touchHelper: ItemTouchHelper?, viewHolder: RecyclerView.ViewHolder) {
  touches {
    if (it.action == MotionEvent.ACTION_DOWN && touchHelper != null) {
      touchHelper.startDrag(viewHolder)
      return@touches true
    }
    false
  }.subscribe()
}

fun View.setShadow(themeColor: Int, elevation: Float = 3f) {
  // themeColor is composited over the opaque color -1, so the fill is opaque even when themeColor
  // is translucent.
  ShapeBackgrounds.roundRectFillAttr(ColorUtils.compositeColors(themeColor, -1)).elevation(elevation).apply(this)
}

fun View.setEnabledWithAlpha(enable: Boolean, alpha: Float = 0.2f) {
  isEnabled = enable
  this.alpha = if (enable) 1f else alpha
}

fun View.setSingleAndDoubleTap(singleTapCallback: () -> Unit,
    doubleTapCallback: () -> Unit, interval: Long = 200L) {
  // Both flags are locals captured by the map and doOnNext stages of this one subscription, so
  // they persist across clicks.
  var hasFirstClick = false // 第一次点击事件标识
  var isDoubleClick = false // 双击事件标识
  // Example with interval 200: a lone click emits false, delayed 200 ms. A second click at 100 ms
  // sets isDoubleClick and emits true at once; switchMap drops the earlier false, still delayed.
  clicks().map {
    if (hasFirstClick) {
      isDoubleClick = true
    } else {
      isDoubleClick = false
      hasFirstClick = true
    }
    isDoubleClick
  }.switchMap {
    val time = if (it) 0L else interval // 对于双击事件无需等待间隔
    Observable.just(it).delay(time, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) // 根据间隔事件处理点击后续操作
  }.doOnNext {
    // The emitted value is compared with the latest flag, so an emission that a newer click has
    // overtaken does nothing. After a callback fires, hasFirstClick resets, so the next click
    // starts a new pair.
    if (it == isDoubleClick) { // 标志值一致则表示之后没有新的点击，按标志执行双击或单击事件
      if (isDoubleClick) {
        doubleTapCallback()
      } else {
        singleTapCallback()
      }
      hasFirstClick = false
    }
  }.subscribe()
}

/**
 * Emits true on each attach and false on each detach, in event order. Nothing is emitted for the
 * view's state at the moment of subscription.
 */
fun View.attachedState(): Observable<Boolean> {
  return attaches()
      .map { true }
      .mergeWith(detaches()
          .map { false })
}

fun View.throttleClicks(duration: Long = 200L, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Observable<Unit> {
  // Lets the first click through and drops any further clicks for the given duration, timed on the
  // main-thread scheduler.
  return clicks().throttleFirst(duration, timeUnit, AndroidSchedulers.mainThread())
}

fun View.setRippleColor(color: Int) {
  // The ripple has no content layer, and an empty ShapeDrawable mask confines it to the view's
  // rectangle.
  background = RippleDrawable(ColorStateList.valueOf(color), null,
      ShapeDrawable())
}

/**
 * 使该 [View] 在触摸时透明, 并使相关联的 [View] 也完成透明变化
 *
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setTouchTransparent(percentage: Float, vararg relevanceViews: View) {
  // The alpha is captured once, at setup, so touch-up restores this value rather than whatever
  // alpha was set later.
  val originalAlpha = alpha
  check(percentage in 0f..1f) { "percentage must in 0 .. 1" }
  setOnTouchListener { _, event ->
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        alpha = percentage
        relevanceViews.forEach { it.alpha = percentage }
      }
      // The related views are also restored to this view's original alpha, not to their own.
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        alpha = originalAlpha
        relevanceViews.forEach { it.alpha = originalAlpha }
      }
    }
    // Returning false leaves the touch unconsumed, so the view's own click handling still runs.
    false
  }
}

/**
 * 扩大触摸区域
 *
 * @param expandedPixelSize 扩大的点击区域
 */
fun View.expandTouchArea(expandedPixelSize: Int) {
  // The parent must be a View, or the cast throws. The code waits for the parent's next layout so
  // the hit rect is valid, removes the listener after that first call, and installs a
  // TouchDelegate whose rect is grown by inset on each side. For example, a 40x40 hit rect with
  // inset 8 becomes 56x56. This replaces any delegate the parent already had.
  parent
      ?.let {
        val parentView = it as View
        val inset = ResourceUtils.getPixelSize(expandedPixelSize)
        parentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            view.removeOnLayoutChangeListener(this)
            val rect = Rect()
            this@expandTouchArea.getHitRect(rect)
            rect.top -= inset
            rect.left -= inset
            rect.bottom += inset
            rect.right += inset

            parentView.touchDelegate = TouchDelegate(rect, this@expandTouchArea)
          }
        })
      }
}

/**
 * Both measure specs are UNSPECIFIED, so the result is the height the content asks for with no
 * limit, and it overwrites the view's measured size.
 */
fun View.measureHeight(): Int {
  measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
  return measuredHeight
}

/**
 * Measures the same way as measureHeight and returns the unconstrained width.
 */
fun View.measureWidth(): Int {
  measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
  return measuredWidth
}

/**
 * Walks up from this view itself through its View parents. It returns the first match, or null
 * once the parent is no longer a View.
 */
fun View.findAncestor(check: (View) -> Boolean): View? {
  var view: View? = this
  while (view != null) {
    if (check(view)) break
    view = view.parent as? View
  }
  return view
}

/**
 * 获取 view 的生命周期
 * 仅在 androidx 中使用
 */
fun View.getViewLifecycle(): Lifecycle? = try {
  // findFragment throws IllegalStateException when the view is not inside a fragment, and that
  // case yields null.
  FragmentManager.findFragment<Fragment>(this).viewLifecycleOwner.lifecycle
} catch (e: IllegalStateException) {
  null
}

/**
 * 获取 [View] 可见区域矩形
 *
 * @param rect 用于接收矩形数据的实例
 * @param location 临时变量
 */
fun View.getRelativeVisibleRect(rect: Rect, location: IntArray): Rect {
  getGlobalVisibleRect(rect)
  // The location array is reused as scratch space and must hold at least two ints.
  getLocationInWindow(location)
  // Shifts the rect by the view's window position so it is relative to the view's own top-left.
  rect.offset(-location[0], -location[1])
  return rect
}

fun View.haptic() {
  // Haptics run only on API 27 (O_MR1) and above; on older versions the call does nothing.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
    performHapticSafely(HapticFeedbackConstants.KEYBOARD_RELEASE)
  }
}

private fun View.performHapticSafely(feedbackConstant: Int) {
  try {
    // FLAG_IGNORE_GLOBAL_SETTING requests feedback even when the system haptic setting is off, and
    // any exception is swallowed.
    performHapticFeedback(feedbackConstant, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
  } catch (e: Exception) {
    // 触感反馈失败时忽略
  }
}

/**
 * Each click triggers haptic feedback before it reaches downstream subscribers.
 */
fun View.hapticClicks(): Observable<Unit> = clicks().doOnNext { haptic() }

@SuppressLint("CheckResult")
fun ImageView.loadImage(url: String?) {
  // A placeholder and 3-unit rounded corners are applied to the request, and a null url is passed
  // on to load2 as it is.
  val setting: RequestBuilder<Drawable>.() -> Unit = {
    placeholder(R.drawable.placeholder_corner_3)
    roundRect(context, 3)
  }
  load2(url, setting)
}
