package io.belvinor.android.sdk.ktx.color

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/** [color] laid over white at [ratio] (0 gives white, 1 gives the color itself). */
@ColorInt
fun blend(@ColorInt color: Int, ratio: Float): Int = ColorUtils.blendARGB(Color.WHITE, color, ratio)
