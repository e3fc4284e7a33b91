/*
 * Tracks one activity's lifecycle through application-wide callbacks, forwarding only that
 * activity's callbacks as ActivityLifecycleEvent values and holding guard lambdas for it.
 * Construction records the instance in observersByActivity. The DESTROY callback emits its event,
 * removes the entry and unregisters the callbacks, so a later lookup for that hash creates a fresh
 * observer.
 */
package io.belvinor.android.podcast.utils.view.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class ActivityLifecycleObserver(private val activityHash: Int) :
        Application.ActivityLifecycleCallbacks {

    /**
     * PublishSubject does not replay, so subscribers see only events fired after they subscribe.
     */
    private val subject = PublishSubject.create<ActivityLifecycleEvent>()
    /**
     * Set semantics mean adding the same lambda instance twice keeps a single entry.
     */
    private val guards = mutableSetOf<() -> Boolean>(/* LinkedHashSet */)

    init {
        observersByActivity[activityHash] = this
    }

    fun addGuard(listener: () -> Boolean) {
        guards += listener
    }

    /**
     * Checks guards in insertion order and stops at the first that returns true; an empty set
     * gives false.
     */
    fun isAnyGuardActive(): Boolean =
        guards.any { it() }

    fun lifecycleEvents(): Observable<ActivityLifecycleEvent> =
        subject.hide()

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Application callbacks fire for every activity in the process, so each handler compares
        // hashes to ignore the others.
        if (activity.hashCode() == activityHash) {
            subject.onNext(ActivityLifecycleEvent.CREATE)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity.hashCode() == activityHash) {
            subject.onNext(ActivityLifecycleEvent.DESTROY)
            // DESTROY is emitted before removal so subscribers still receive it.
            observersByActivity.remove(activityHash)
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityPaused(activity: Activity) {
        if (activity.hashCode() == activityHash) {
            subject.onNext(ActivityLifecycleEvent.PAUSE)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity.hashCode() == activityHash) {
            subject.onNext(ActivityLifecycleEvent.RESUME)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity.hashCode() == activityHash) {
            subject.onNext(ActivityLifecycleEvent.START)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.hashCode() == activityHash) {
            subject.onNext(ActivityLifecycleEvent.STOP)
        }
    }
}
