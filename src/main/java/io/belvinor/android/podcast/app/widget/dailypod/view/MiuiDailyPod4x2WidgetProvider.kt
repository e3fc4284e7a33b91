/*
 * Same hooks and event arguments as DailyPod4x2WidgetProvider, but as a separate class it passes
 * its own javaClass to the helper.
 */
package io.belvinor.android.podcast.app.widget.dailypod.view

import io.belvinor.android.podcast.app.analytics.event.common.tracker.EventTracker
import io.belvinor.android.podcast.app.widget.dailypod.base.BaseDailyPodWidgetProvider

class MiuiDailyPod4x2WidgetProvider : BaseDailyPodWidgetProvider() {

    override fun onWidgetAdded() {
        EventTracker.trackEvent("add_widget", "motto")
    }

    override fun onWidgetRemoved() {
        EventTracker.trackEvent("remove_widget", "motto")
    }
}
