/*
 * Concrete provider whose add and remove hooks send one EventTracker event each, tagged
 * listen_data_42. Drawing comes from the base class.
 */
package io.belvinor.android.podcast.app.widget.data.view

import io.belvinor.android.podcast.app.analytics.event.common.tracker.EventTracker
import io.belvinor.android.podcast.app.widget.data.base.BaseListeningDurWidgetProvider

class ListeningDur4x2WidgetProvider : BaseListeningDurWidgetProvider() {

    override fun onWidgetAdded() {
        EventTracker.trackEvent("add_widget", "listen_data_42")
    }

    override fun onWidgetRemoved() {
        EventTracker.trackEvent("remove_widget", "listen_data_42")
    }
}
