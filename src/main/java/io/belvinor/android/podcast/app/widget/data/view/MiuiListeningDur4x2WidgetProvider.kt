/*
 * Logs the same events with the same listen_data_42 tag as ListeningDur4x2WidgetProvider, but as
 * its own class it is passed separately to the helper through javaClass.
 */
package io.belvinor.android.podcast.app.widget.data.view

import io.belvinor.android.podcast.app.analytics.event.common.tracker.EventTracker
import io.belvinor.android.podcast.app.widget.data.base.BaseListeningDurWidgetProvider

class MiuiListeningDur4x2WidgetProvider : BaseListeningDurWidgetProvider() {

    override fun onWidgetAdded() {
        EventTracker.trackEvent("add_widget", "listen_data_42")
    }

    override fun onWidgetRemoved() {
        EventTracker.trackEvent("remove_widget", "listen_data_42")
    }
}
