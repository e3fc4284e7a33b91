package io.belvinor.android.sdk.ktx.graphics

import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/** This color with its alpha replaced by [alpha], a fraction from 0 to 1. */
@ColorInt
fun Int.withAlpha(alpha: Float): Int = withAlpha((alpha.coerceIn(0f, 1f) * 255).roundToInt())

/** This color with its alpha replaced by [alpha], from 0 to 255. */
@ColorInt
fun Int.withAlpha(alpha: Int): Int = (this and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)

@JvmName("withAlphaFor")
@ColorInt
fun withAlpha(@ColorInt color: Int, alpha: Float): Int = color.withAlpha(alpha)
