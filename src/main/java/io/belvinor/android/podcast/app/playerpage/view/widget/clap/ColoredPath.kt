/*
 * Pairs a prebuilt Path with a color; draw overwrites the shared paint's color with it, then draws
 * the path.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.clap

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt

class ColoredPath(
    private val path: Path,
    @ColorInt private val color: Int
) {

    fun draw(canvas: Canvas, paint: Paint) {
        paint.color = color
        canvas.drawPath(path, paint)
    }
}
