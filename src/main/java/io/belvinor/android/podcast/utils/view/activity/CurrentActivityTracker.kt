/*
 * Keeps a reference to the most recently resumed activity and clears it when that activity pauses.
 * CurrentActivityTracker.init must run before instance is read, otherwise the lateinit access
 * throws.
 */
package io.belvinor.android.podcast.utils.view.activity

import android.app.Activity
import android.app.Application

class CurrentActivityTracker(app: Application) {

    companion object {
        lateinit var instance: CurrentActivityTracker

        fun init(app: Application) {
            instance = CurrentActivityTracker(app)
        }
    }

    var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(object : ActivityLifecycleListener {

            override fun onActivityPaused(activity: Activity) {
                // Only the current activity clears the field, so a pause from an older activity
                // that arrives after a newer one resumed leaves the newer one in place.
                if(currentActivity == activity) {
                    currentActivity = null
                }
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }
        })
    }
}
