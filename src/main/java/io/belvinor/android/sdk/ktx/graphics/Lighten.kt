package io.belvinor.android.sdk.ktx.graphics

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/** This color moved [percent] percent of the way toward white: 0 keeps it, 100 gives white. */
@ColorInt
fun @receiver:ColorInt Int.lighten(percent: Int): Int =
    ColorUtils.blendARGB(this, Color.WHITE, percent.coerceIn(0, 100) / 100f)
