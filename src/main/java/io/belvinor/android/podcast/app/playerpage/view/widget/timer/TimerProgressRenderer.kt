/*
 * Fills a rounded rectangle from the left edge up to the current progress fraction of the view
 * width. The path is rebuilt only when size or progress changes, so draw just paints the cached
 * path.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.timer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import io.belvinor.android.podcast.utils.view.tab.addProgressRoundRect

/**
 * 进度渲染器。
 * - 管理底下的进度，绘制为一个填充进度条
 */
class TimerProgressRenderer(
  private val paint: Paint,
  private val cornerRadius: Float
) {

  private var progress = 0f
  /**
   * Null until setColor is called; draw paints nothing while it is null.
   */
  private var color: Int? = null

  private var width = 0f
  private var height = 0f

  private val path = Path()

  private fun updatePath() {
    path.reset()
    path.addProgressRoundRect {
      left = 0f
      top = 0f
      right = width
      bottom = height
      radius = cornerRadius
      ratio = progress
    }
  }

  fun draw(canvas: Canvas) {
    // Skips drawing when no color has been set or the built path is empty.
    color?.takeIf { !path.isEmpty }?.let { clr ->
      paint.color = clr
      canvas.drawPath(path, paint)
    }
  }

  fun setSize(width: Int, height: Int) {
    this.width = width.toFloat()
    this.height = height.toFloat()
    updatePath()
  }

  fun setColor(color: Int) {
    this.color = color
  }

  /**
   * @return [false] 如果数值没有实际更新，否则 [true]
   */
  fun setProgress(value: Float): Boolean {
    // Clamps first, so a request of 1.3 while progress is already 1 returns false and leaves the
    // path untouched.
    val newValue = value.coerceIn(0f, 1f)
    return if (progress != newValue) {
      progress = newValue
      updatePath()
      true
    } else {
      false
    }
  }
}
