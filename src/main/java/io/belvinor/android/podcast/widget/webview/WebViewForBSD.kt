package io.belvinor.android.podcast.widget.webview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView used for [ElegantBottomSheet].
 */
class WebViewForBSD @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  WebView(context, attrs, defStyleAttr) {

  private val path = Path()
  private val rect = RectF()
  private val radii = FloatArray(8)

  fun interface OnScrollChangedCallback {
    fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int)
  }

  var onScrollChangedCallback: OnScrollChangedCallback? = null

  /**
   * Applies the radii of the two top corners.
   * Values that are not positive are treated as 0.
   *
   * @param leftTopRadius radius for the top left corner
   * @param rightTopRadius radius for the top right corner
   */
  fun applyCornerRadii(
    leftTopRadius: Float,
    rightTopRadius: Float
  ) {

    // Indices 0-1 and 2-3 are the x/y radii of the top-left and top-right corners. The bottom
    // corners (4-7) are never set here and stay 0.
    radii[0] = if (leftTopRadius > 0) leftTopRadius else 0f
    radii[1] = if (leftTopRadius > 0) leftTopRadius else 0f

    radii[2] = if (rightTopRadius > 0) rightTopRadius else 0f
    radii[3] = if (rightTopRadius > 0) rightTopRadius else 0f

    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    // With all eight radii at 0, drawing skips the clip path.
    val isZero = radii.all { it == 0f }
    if (isZero) {
      super.onDraw(canvas)
      return
    }

    // The canvas is already in scrolled content coordinates, so the clip follows the scroll. With
    // scrollY 300 and height 800, the rect spans 300 to 1100.
    val dx: Int = scrollX
    val dy: Int = scrollY
    path.reset()
    rect.set(
      /* left = */ dx.toFloat(),
      /* top = */ dy.toFloat(),
      /* right = */ (dx + width).toFloat(),
      /* bottom = */ (dy + height).toFloat()
    )
    path.addRoundRect(rect, radii, Path.Direction.CW)
    canvas.clipPath(path)
    super.onDraw(canvas)
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    onScrollChangedCallback?.onScrolled(l, t, oldl, oldt)
  }

  fun setRoundRadius(radius: Float) {
    applyCornerRadii(radius, radius)
  }
}
