/*
 * The six activity lifecycle stages emitted by ActivityLifecycleObserver's event stream.
 */
package io.belvinor.android.podcast.utils.view.activity

enum class ActivityLifecycleEvent {
    CREATE, START, RESUME,
    PAUSE, STOP, DESTROY
}
