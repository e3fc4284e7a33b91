package io.belvinor.android.podcast.utils.immersive

import android.app.Activity
import android.view.View

/*
 * Call forms of the extensions in Immersive.kt, for callers that pass the receiver first.
 */

fun applyStatusBarMode(activity: Activity, mode: Int) =
    activity.applyStatusBarMode(mode)

fun applyTopMargin(view: View) =
    view.applyTopMargin()

fun setStatusBarMode(activity: Activity, mode: Int) =
    activity.setStatusBarMode(mode)
