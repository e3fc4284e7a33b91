/*
 * Concrete provider that only fills the add and remove hooks, each sending one EventTracker event
 * with the same second argument.
 */
package io.belvinor.android.podcast.app.widget.dailypod.view

import io.belvinor.android.podcast.app.analytics.event.common.tracker.EventTracker
import io.belvinor.android.podcast.app.widget.dailypod.base.BaseDailyPodWidgetProvider

class DailyPod4x2WidgetProvider : BaseDailyPodWidgetProvider() {

    override fun onWidgetAdded() {
        EventTracker.trackEvent("add_widget", "motto")
    }

    override fun onWidgetRemoved() {
        EventTracker.trackEvent("remove_widget", "motto")
    }
}
