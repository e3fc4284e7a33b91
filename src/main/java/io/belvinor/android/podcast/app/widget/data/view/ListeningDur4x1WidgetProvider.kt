/*
 * Concrete provider that inherits all rendering and only fills the add and remove hooks, each
 * building one tracked event inside a lambda.
 */
package io.belvinor.android.podcast.app.widget.data.view

import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.getCurrentPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.widget.data.base.BaseListeningDurWidgetProvider

/**
 * Unlike the other listening widgets, this one logs through trackEvent, not EventTracker.
 */
class ListeningDur4x1WidgetProvider : BaseListeningDurWidgetProvider() {

    override fun onWidgetAdded() {
        // Each event carries the current page names, a click event name and a content type of
        // listen_data. Add and remove differ only in that click name.
        track {
            addPageNames(getCurrentPageNames())
            addClickEvent("add_widget")
            contentAddInfo {
                type = "listen_data"
            }
        }
    }

    override fun onWidgetRemoved() {
        track {
            addPageNames(getCurrentPageNames())
            addClickEvent("remove_widget")
            contentAddInfo {
                type = "listen_data"
            }
        }
    }
}
