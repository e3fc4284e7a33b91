/*
 * Runs the listen-time view initializer, then logs an open event if the launching intent marks the
 * screen as opened from a widget.
 */
package io.belvinor.android.podcast.app.listentime.view

import io.belvinor.android.podcast.app.binding.ListenTimeBinding
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.rxbinding.getActivity

class WidgetEntryHandler {

    fun setup(binding: ListenTimeBinding) {
        ListenTimeViewInitializer().setup(binding)

        trackWidgetOpen(binding)
    }

    private fun trackWidgetOpen(viewBinding: ListenTimeBinding) {
        val fromWidget = viewBinding
            .getActivity()
            ?.intent
            ?.getStringExtra("isFromWidget")
        // The extra is read as a string, so only the exact text true counts; a missing extra or a
        // null activity gives null and no event is logged.
        if (fromWidget == "true") {
            track {
                addPageNames(viewBinding.getRootPageNames())
                // Tags the event content with the listen-data type.
                contentAddInfo(ListenDataInfoSetter)
                addViewEvent("open_from_widget")
            }
        }
    }
}
