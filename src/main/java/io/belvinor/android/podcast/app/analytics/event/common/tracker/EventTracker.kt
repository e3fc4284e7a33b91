package io.belvinor.android.podcast.app.analytics.event.common.tracker

import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentAddInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent

/**
 * Reports app widget events: [eventId] (such as "add_widget") for the widget [target].
 */
object EventTracker {

    @JvmStatic
    fun trackEvent(eventId: String, target: String) {
        trackEvent {
            addClickEvent(eventId)
            addContentAddInfo("widget", target)
        }
    }
}
