package io.belvinor.android.podcast.utils.system

import android.app.Activity
import io.belvinor.android.podcast.utils.immersive.hideStatusBar
import io.belvinor.android.podcast.utils.immersive.setStatusBarMode

/**
 * Status bar styling for activities; mode is that of setStatusBarMode (0 light status bar, 1
 * dark).
 */
object SystemUi {

    /**
     * Lays the content out under a transparent status bar.
     */
    fun setFullScreen(activity: Activity, mode: Int) {
        activity.hideStatusBar()
        activity.setStatusBarMode(mode)
    }

    fun setStatusBarStyle(activity: Activity, mode: Int) {
        activity.setStatusBarMode(mode)
    }
}
