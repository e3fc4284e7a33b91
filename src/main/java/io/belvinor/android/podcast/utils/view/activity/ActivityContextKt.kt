/*
 * Extension helpers that find an Activity from any Context or View by unwrapping ContextWrapper
 * layers, then build on it: content-view lookup, inflation, visible-frame and keyboard
 * measurements, and access to a per-activity ActivityLifecycleObserver for guards and lifecycle
 * events. Observers are created lazily on first use and kept in observersByActivity under the
 * activity's hashCode.
 */
package io.belvinor.android.podcast.utils.view.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.utils.R
import io.reactivex.Observable

/**
 * ContextWrapper layers are removed until an Activity is found; null when there is none.
 */
val Context.activity: Activity? get() = unwrapContext() as? Activity

val View.activityFromView: Activity? get() = context.activity

/**
 * Recurses through baseContext until an Activity appears; a context that is neither an Activity
 * nor a ContextWrapper ends the chain with null.
 */
fun Context.unwrapContext(): Context? = (this as? Activity
        ?: (this as? ContextWrapper)?.baseContext?.unwrapContext())

fun Context.findContentView(): ViewGroup? =
        activity?.window?.findViewById<View>(android.R.id.content) as? ViewGroup

val Context.appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

/**
 * True when any registered guard lambda returns true; reading it creates the activity's observer
 * if none exists yet.
 */
val Activity.isGuardActive: Boolean
    get() = getOrCreateLifecycleObserver().isAnyGuardActive()

fun Activity.addGuard(listener: () -> Boolean) = getOrCreateLifecycleObserver().addGuard(listener)

fun Context.observeKeyboardVisibility(listener: (Boolean, Int) -> Unit) {
    // Requires the context to resolve to an Activity with a content view, otherwise the !! throws.
    findContentView()!!
        .let { it.getTag(R.id.utils_on_global_layout_listener) as? KeyboardVisibilityListener ?: KeyboardVisibilityListener(it) }
        .addListener(listener)
}

val Context.fragmentActivity: FragmentActivity? get() = activity as? FragmentActivity

val View.fragmentActivityFromView: FragmentActivity? get() = activityFromView as? FragmentActivity

val Activity.isCurrentActivity: Boolean
    get() = CurrentActivityTracker.instance.currentActivity == this

fun Activity.lifecycleEvents(): Observable<ActivityLifecycleEvent> =
        getOrCreateLifecycleObserver()
            .lifecycleEvents()

private fun Activity.getOrCreateLifecycleObserver(): ActivityLifecycleObserver {
    val activityHash = hashCode()

    // The observer's constructor puts it into observersByActivity, so a later call for the same
    // activity finds it in the map and does not register the callbacks a second time.
    return observersByActivity[activityHash]
            ?: ActivityLifecycleObserver(activityHash)
                    .also {
                        application
                            .registerActivityLifecycleCallbacks(it)
                    }
}

fun Context.inflate(@LayoutRes layoutRes: Int, parent: ViewGroup, attachToRoot: Boolean): View =
    LayoutInflater.from(this).inflate(layoutRes, parent, attachToRoot)

fun View.inflate(@LayoutRes layoutRes: Int, parent: ViewGroup, attachToRoot: Boolean): View =
    context.inflate(layoutRes, parent, attachToRoot)

/**
 * If no content view is found the Rect stays all zero and the result is 0.
 */
fun Context.getVisibleFrameHeight(): Int {
    val rect = Rect()
    findContentView()?.getWindowVisibleDisplayFrame(rect)
    return rect.bottom - rect.top
}
