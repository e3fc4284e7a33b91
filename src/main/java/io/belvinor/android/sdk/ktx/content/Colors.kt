package io.belvinor.android.sdk.ktx.content

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

@JvmName("getColorCompatFor")
@ColorInt
fun getColorCompat(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)

@ColorInt
fun Context.color(@ColorRes res: Int): Int = getColorCompat(res)

@ColorInt
fun Context.getCompatColor(@ColorRes res: Int): Int = getColorCompat(res)

@ColorInt
fun Context.colorOf(@ColorRes res: Int): Int = getColorCompat(res)

@JvmName("colorOfFor")
@ColorInt
fun colorOf(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)

@ColorInt
fun Context.resolveColor(@ColorRes res: Int): Int = getColorCompat(res)

@JvmName("resolveColorFor")
@ColorInt
fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = context.getColorCompat(colorRes)

@ColorInt
fun getColor(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)
