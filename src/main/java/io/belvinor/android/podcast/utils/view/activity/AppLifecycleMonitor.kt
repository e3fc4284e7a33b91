/*
 * Process-wide foreground flag driven by ProcessLifecycleOwner: ON_START sets it true, ON_STOP
 * sets it false, and each change is pushed to the registered listeners. The object's init block
 * registers the observer, so nothing is observed until the object is first accessed.
 */
package io.belvinor.android.podcast.utils.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Centralized tracker for App lifecycle
 */
object AppLifecycleMonitor : LifecycleObserver {

    private val listeners = mutableSetOf<(Boolean) -> Unit>(/* LinkedHashSet */)

    private var foreground = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun notifyListeners(isAppForeground: Boolean) {
        // Iterating over a copy lets a listener remove itself during notification, through the
        // function that addListener returned.
        listeners.toList(/* Clone */).forEach { listener ->
            listener(isAppForeground)
        }
    }

    fun addListener(listener: (Boolean) -> Unit): () -> Unit {
        listeners += listener
        // Calling the returned function unregisters this listener.
        return { listeners.remove(listener) }
    }

    fun isAppForeground() = foreground

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        foreground = false
        notifyListeners(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        foreground = true
        notifyListeners(true)
    }
}
