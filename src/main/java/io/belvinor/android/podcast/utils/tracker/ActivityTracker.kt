/*
 * Keeps a creation-ordered list of live activities and turns their lifecycle events into page
 * records. Creating the tracker registers callbacks on the application. On creation an activity is
 * appended, an ATTACHED entity is recorded, and FragmentTracker is hooked into its fragment
 * manager, including nested fragments. Resume and pause record RESUMED and PAUSED entities. On
 * destruction the activity is removed, a DETACHED entity is recorded and the fragment callbacks
 * are unhooked. getPreviousActivity lets PageTracker step back from an activity, identified by its
 * hashCode, to the live activity created just before it.
 */
package io.belvinor.android.podcast.utils.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.utils.track.entity.PageState
import io.belvinor.android.podcast.utils.track.entity.fromActivity

class ActivityTracker(app: Application) {

    /**
     * An activity leaves this list only when it is destroyed, so the entry before any activity is
     * the one created earlier among those still alive.
     */
    private val activities = arrayListOf<Activity>()

    init {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                val entity = activity.fromActivity(PageState.PAUSED)
                PageTracker.record(entity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
                activity.fromActivity(PageState.DETACHED).also {
                    PageTracker.record(it)
                }
                // Only a FragmentActivity has a support fragment manager, so plain activities get
                // no fragment tracking.
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager
                        ?.unregisterFragmentLifecycleCallbacks(FragmentTracker)
                }
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
                activities.add(activity)
                activity.fromActivity(PageState.ATTACHED).also {
                    PageTracker.record(it)
                }
                if (activity is FragmentActivity) {
                    // Passing true makes FragmentTracker also receive callbacks for child
                    // fragments nested inside other fragments.
                    activity.supportFragmentManager
                        ?.registerFragmentLifecycleCallbacks(FragmentTracker, true)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                activity.fromActivity(PageState.RESUMED).also {
                    PageTracker.record(it)
                }
            }

        })
    }

    fun getPreviousActivity(index: Int): Activity? {
        return findActivityByHash(index)?.let {
            val indexOf = activities.indexOf(it)
            // An index of 0 means this is the oldest live activity, which has no predecessor, so
            // the result is null.
            if (indexOf <= 0) {
                null
            } else {
                activities[indexOf - 1]
            }
        }
    }

    /**
     * Callers pass either activity.hashCode() or an entity's primaryKey, and the first match wins.
     * The result is null when no live activity matches.
     */
    private fun findActivityByHash(index: Int) =
        activities.firstOrNull { it.hashCode() == index }

}
