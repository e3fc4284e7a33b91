package io.belvinor.android.sdk.ktx.dimen

import android.content.Context
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

/**
 * Converts dp values and dimension resources to pixels with the context's display density.
 */
object DimenUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp).roundToInt()

    @JvmStatic
    fun dpToFloat(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dpf(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dimenToPx(context: Context, @DimenRes res: Int): Int = context.resources.getDimensionPixelSize(res)

    @JvmStatic
    fun getDimensionPx(context: Context, @DimenRes res: Int): Int = dimenToPx(context, res)

    @JvmStatic
    fun dimenPixelSize(context: Context, @DimenRes res: Int): Int = dimenToPx(context, res)

    @JvmStatic
    fun dimenPx(context: Context, @DimenRes res: Int): Int = dimenToPx(context, res)

    @JvmStatic
    fun dimen(context: Context, @DimenRes res: Int): Int = dimenToPx(context, res)

    @JvmStatic
    fun getDimen(context: Context, @DimenRes res: Int): Int = dimenToPx(context, res)

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
