/*
 * Keeps the PickListeners registered for each pick id and broadcasts to them. notifyPickChanged
 * forwards an update to every listener except the sender. removePick deletes the pick remotely,
 * then notifies and drops all of that pick's listeners. Listeners are weak keys, so registration
 * alone does not keep them from garbage collection.
 */
package io.belvinor.android.podcast.app.pick.like

import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.api.PickApi
import java.util.HashMap
import java.util.WeakHashMap

object PickListenerRegistry {

    private val listeners = HashMap<String, WeakHashMap<PickListener, Boolean>>()

    private fun notifyAndClear(pickWrapper: PickWrapper) {
        listeners[pickWrapper.id]?.apply {
            forEach { listener ->
                listener.key.onPickRecycled()
            }
            clear()
        }
    }

    fun addListener(pickId: String, listener: PickListener) {
        // A listener already registered for this id is ignored; an id's set is created on its
        // first add.
        if (listeners[pickId]?.containsKey(listener) == true) return
        if (listeners[pickId] == null) {
            listeners[pickId] = WeakHashMap()
        }
        listeners[pickId]?.put(listener, true)
    }

    fun removeListener(pickId: String, listener: PickListener) {
        listeners[pickId]?.remove(listener)
    }

    fun removePick(pickWrapper: PickWrapper) {
        val pickId = pickWrapper.id
        if (pickId != null) {
            // Listeners hear of the removal only after the request completes; a null id sends no
            // request.
            PickApi.removePick(pickId)
                .doOnComplete { notifyAndClear(pickWrapper) }
                .subscribe()
        }
    }

    fun notifyPickChanged(pickWrapper: PickWrapper, listener: PickListener) {
        listeners[pickWrapper.id]?.apply {
            forEach { l ->
                if (l.key != listener) {
                    l.key.onPickChanged(pickWrapper)
                }
            }
        }
    }
}
