package io.belvinor.android.podcast.utils.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/*
 * The names the callers use for the inflater, frame and haptic helpers of this package.
 */

/**
 * A throwaway parent for inflating with attachToRoot false, as createFrame.
 */
val Context.inflateContainer: ViewGroup
    get() = createFrame()

fun Context.getInflater(): LayoutInflater = inflater

@JvmName("getInflaterFor")
fun getInflater(context: Context): LayoutInflater = context.inflater

fun createFrame(context: Context): FrameLayout = context.createFrame()

fun View.performHaptic() = haptic()

@JvmName("performHapticFor")
fun performHaptic(view: View) = view.haptic()

fun ViewBinding.performHaptic() = root.haptic()

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels
