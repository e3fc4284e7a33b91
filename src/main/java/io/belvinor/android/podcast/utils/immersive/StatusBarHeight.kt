package io.belvinor.android.podcast.utils.immersive

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

fun Context.getStatusBarHeight(): Int = statusBarHeight

@JvmName("getStatusBarHeightFor")
fun getStatusBarHeight(context: Context): Int = context.statusBarHeight

fun View.getStatusBarHeight(): Int = context.statusBarHeight

/** Throws when the fragment has no context. */
fun Fragment.getStatusBarHeight(): Int = statusBarHeight
