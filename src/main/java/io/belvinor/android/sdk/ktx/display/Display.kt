package io.belvinor.android.sdk.ktx.display

import android.content.Context

val Context.screenWidth: Int get() = resources.displayMetrics.widthPixels

fun Context.screenWidth(): Int = screenWidth

@JvmName("screenWidthFor")
fun screenWidth(context: Context): Int = context.screenWidth

fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

fun Context.getDisplayWidth(): Int = screenWidth
