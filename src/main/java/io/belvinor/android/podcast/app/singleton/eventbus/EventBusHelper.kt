/*
 * Wraps one greenrobot EventBus built in init and ties subscribers to activity lifetimes.
 * Registration adds a subscriber to the bus once. When a context is known, it also records the
 * subscriber in a list keyed by that context's hash code. When an activity is destroyed, every
 * subscriber listed under its hash code is unregistered and the list is dropped.
 */
package io.belvinor.android.podcast.app.singleton.eventbus

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.SparseArray
import app.lib.core.bus.generated.EventBusIndex
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleListener
import org.greenrobot.eventbus.EventBus

object EventBusHelper {
    /**
     * Set only by init, so any post, register or unregister before init throws because the
     * property is lateinit.
     */
    private lateinit var bus: EventBus

    fun init(application: Application, logNoSubscribers: Boolean) {
        bus = EventBus
            .builder()
            .logNoSubscriberMessages(logNoSubscribers)
            .addIndex(EventBusIndex())
            .build()

        application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    fun post(event: Any) {
        bus.post(event)
    }

    private fun unregisterIfRegistered(subscriber: Any?) {
        if (subscriber != null && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber)
        }
    }

    fun register(subscriber: Any?) {
        subscriber ?: return

        // A subscriber that is not a ContextProvider gets a null context, so it is registered but
        // never unregistered automatically.
        val context = (subscriber as? ContextProvider)?.getContext()
        registerWithContext(subscriber, context)
    }

    /**
     * 只有 subscriber 是 Context Provider 的才能传 context
     *
     * 比如 Fragment 传 Activity
     */
    fun registerWithContext(subscriber: Any, context: Context?) {
        // register only once
        if (bus.isRegistered(subscriber)) {
            return
        }
        bus.register(subscriber)
        if (context != null) {
            // Cleanup happens only when this value equals a destroyed activity's hashCode, so a
            // Fragment that provides its Activity is unregistered along with that Activity.
            val key = context.hashCode()
            if (subscribersByActivity.indexOfKey(key) < 0) {
                subscribersByActivity.put(key, ArrayList<Any>())
            }
            subscribersByActivity[key]?.add(subscriber)
        }
    }

    fun unregister(subscriber: Any?) {
        val register = subscriber?.takeIf { bus.isRegistered(it) }
        if (register != null) {
            bus.unregister(register)
        }

        (register as? ContextProvider)?.let {
            // The key is recomputed from getContext(), so it must return the same context that was
            // used at registration for the list entry to be found.
            val key = it.getContext().hashCode()
            subscribersByActivity[key]?.remove(it)
        }
    }

    // Subscribers registered with a context, keyed by the context's hash code
    private val subscribersByActivity = SparseArray<ArrayList<Any>>()

    // Unregisters the subscribers bound to an activity once it is destroyed
    private class LifecycleCallbacks : ActivityLifecycleListener {
        override fun onActivityDestroyed(activity: Activity) {
            activity.hashCode().also { key ->
                subscribersByActivity[key]?.let { subscribers ->
                    subscribers.forEach { unregisterIfRegistered(it) }
                    subscribersByActivity.remove(key)
                }
            }
        }
    }
}
