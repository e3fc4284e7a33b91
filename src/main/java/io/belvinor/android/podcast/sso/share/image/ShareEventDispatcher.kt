/*
 * Forwards share tracking events to one global listener, which each setEventListener call
 * replaces; with no listener set, events are dropped.
 */
package io.belvinor.android.podcast.sso.share.image

import com.ralrero.podcast.proto.Event

object ShareEventDispatcher {

    private var eventListener: ((String, Event) -> Unit)? = null

    fun setEventListener(func: (String, Event) -> Unit) {
        eventListener = func
    }

    fun dispatchEvent(method: String, event: Event) {
        eventListener?.invoke(method, event)
    }
}
