package io.belvinor.android.sdk.ktx.res

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import io.belvinor.android.sdk.ktx.graphics.withAlpha

object ColorUtils {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)

    @JvmStatic
    @ColorInt
    fun color(context: Context, @ColorRes res: Int): Int = getColor(context, res)

    @JvmStatic
    @ColorInt
    fun colorOf(context: Context, @ColorRes res: Int): Int = getColor(context, res)

    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @ColorRes res: Int): Int = getColor(context, res)

    /** Replaces the alpha of [color] with [alpha], a fraction from 0 to 1. */
    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Float): Int = color.withAlpha(alpha)

    /** Replaces the alpha of [color] with [alpha], from 0 to 255. */
    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Int): Int = color.withAlpha(alpha)
}
