package io.belvinor.android.sdk.ktx.dimen

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

fun Context.dpToPx(dp: Int): Int = DimenUtils.dpToPx(this, dp)

fun Context.dpToPx(dp: Float): Float = DimenUtils.dpToPx(this, dp)

@JvmName("dpToPxFor")
fun dpToPx(context: Context, dp: Int): Int = DimenUtils.dpToPx(context, dp)

@JvmName("dpToPxFor")
fun dpToPx(context: Context, dp: Float): Float = DimenUtils.dpToPx(context, dp)

fun Context.dp(dp: Int): Int = DimenUtils.dpToPx(this, dp)

fun Context.dp(dp: Float): Int = DimenUtils.dp2px(this, dp)

@JvmName("dpFor")
fun dp(context: Context, dp: Int): Int = DimenUtils.dpToPx(context, dp)

/** Converts with the system display density, for code that has no context at hand. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Context.dp2px(dp: Int): Int = DimenUtils.dp2px(this, dp)

fun Context.dp2px(dp: Float): Int = DimenUtils.dp2px(this, dp)

fun Context.dip(dp: Int): Int = DimenUtils.dpToPx(this, dp)

fun Context.dpToPxF(dp: Int): Float = DimenUtils.dpToPx(this, dp.toFloat())

fun Context.toPx(dp: Int): Int = DimenUtils.dpToPx(this, dp)

fun Context.toPx(dp: Float): Float = DimenUtils.dpToPx(this, dp)

fun Int.toPx(): Int = dp

fun Context.spToPx(sp: Int): Int = (sp * resources.displayMetrics.scaledDensity).roundToInt()

fun Context.spToPx(sp: Float): Float = sp * resources.displayMetrics.scaledDensity

fun Context.sp(sp: Int): Int = spToPx(sp)

fun Context.dimenToPx(@DimenRes res: Int): Int = DimenUtils.dimenToPx(this, res)

fun Context.getDimen(@DimenRes res: Int): Int = DimenUtils.dimenToPx(this, res)
