package io.belvinor.android.podcast.utils.platform.bar

import android.app.Activity
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode

/** Status bar styles of the pages with their own action bar (see applyStatusBarMode). */
object ActionBarUtils {
    fun applyBarStyle(activity: Activity, mode: Int) = activity.applyStatusBarMode(mode)

    fun applyDefaultBarStyle(activity: Activity) = activity.applyStatusBarMode(0)
}
