package io.belvinor.android.podcast.utils.view.activity

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity

/*
 * The names the callers use for the lookups and inflaters of ActivityContextKt.
 */

fun Context.findActivity(): Activity? = activity

fun Context.findFragmentActivity(): FragmentActivity? = fragmentActivity

fun View.findActivityFromView(): Activity? = activityFromView

@JvmName("findActivityFromViewFor")
fun findActivityFromView(view: View): Activity? = view.activityFromView

fun View.findFragmentActivityFromView(): FragmentActivity? = fragmentActivityFromView

@JvmName("findFragmentActivityFromViewFor")
fun findFragmentActivityFromView(view: View): FragmentActivity? = view.fragmentActivityFromView

fun Context.inflateLayout(@LayoutRes layoutRes: Int, parent: ViewGroup, attachToRoot: Boolean): View =
    inflate(layoutRes, parent, attachToRoot)

fun findContentView(context: Context): ViewGroup? = context.findContentView()

fun getVisibleFrameHeight(context: Context): Int = context.getVisibleFrameHeight()
