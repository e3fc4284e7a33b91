/*
 * Helpers that map fractional RectFs to pixel Rects and compare or measure Size values.
 */
package io.belvinor.android.camera.util

import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.Size

/**
 * 功能：Rect的扩展方法。
 */
fun RectF.applyTo(rect: Rect): Rect {
    // Fractions scale by size, then shift by origin: left 0.5 on Rect(100, 0, 300, 200) gives 200.
    return Rect(
        (left * rect.width() + rect.left).toInt(),
        (top * rect.height() + rect.top).toInt(),
        (right * rect.width() + rect.left).toInt(),
        (bottom * rect.height() + rect.top).toInt()
    )
}

fun Size.compareTo(other: Size) =
    (width * height).compareTo(other.width * other.height)

fun Size.aspectRatio() = width.toDouble() / height.toDouble()


fun isNexus5X(): Boolean {
    return "Nexus 5X" == Build.MODEL
}
