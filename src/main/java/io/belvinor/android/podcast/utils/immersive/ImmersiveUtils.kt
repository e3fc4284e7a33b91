package io.belvinor.android.podcast.utils.immersive

import android.app.Activity
import io.belvinor.android.immersive.ImmersiveHelper

/** Object form of the status bar helpers in Immersive.kt. */
object ImmersiveUtils {

    @JvmStatic
    fun hideStatusBar(activity: Activity) = activity.hideStatusBar()

    @JvmStatic
    fun setStatusBarMode(activity: Activity, mode: Int) = activity.setStatusBarMode(mode)
}

object StatusBarUtils {

    /** Makes the status bar immersive. */
    @JvmStatic
    fun setup(activity: Activity) = ImmersiveHelper.setImmersive(activity)

    /** Mode 0 light, 1 dark, as in setStatusBarMode. */
    @JvmStatic
    fun setStyle(activity: Activity, mode: Int) = activity.setStatusBarMode(mode)
}
