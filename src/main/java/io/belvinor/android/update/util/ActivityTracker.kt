/*
 * Gives process-wide access to the resumed activity; getCurrentActivity returns null until
 * registerCallbacks has been called with the Application.
 */
package io.belvinor.android.update.util

import android.app.Activity
import android.app.Application

internal object ActivityTracker {

  private val tracker: CurrentActivityTracker = CurrentActivityTracker()

  fun registerCallbacks(application: Application) {
    application.registerActivityLifecycleCallbacks(tracker)
  }

  fun getCurrentActivity(): Activity? {
    return tracker.currentActivity
  }
}
