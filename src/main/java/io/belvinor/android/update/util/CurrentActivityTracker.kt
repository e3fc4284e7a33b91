package io.belvinor.android.update.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Remembers the most recently resumed activity through lifecycle callbacks; all other lifecycle
 * events are ignored.
 */
internal class CurrentActivityTracker : Application.ActivityLifecycleCallbacks {
  internal var currentActivity: Activity? = null
    private set

  override fun onActivityPaused(activity: Activity) {
    // Clearing only on a match keeps a newer resumed activity when an older one reports its pause
    // later. A plain pause with nothing resumed after it leaves null.
    if (currentActivity == activity) {
      currentActivity = null
    }
  }

  override fun onActivityResumed(activity: Activity) {
    currentActivity = activity
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }
}
