/*
 * Reports screenshots as tracking events. One ScreenshotDetector is created and started, and each
 * screenshot it detects is attributed to whatever activity CurrentActivityTracker holds at that
 * moment.
 */
package io.belvinor.android.podcast.app.singleton.diff

import android.content.Context
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.applyPageInfo
import io.belvinor.android.podcast.app.singleton.event.getPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.tracker.getEntityPair
import io.belvinor.android.podcast.utils.view.activity.CurrentActivityTracker

internal object ScreenshotTracker {

    fun start(context: Context) {
        ScreenshotDetector(context, object : ScreenshotDetector.Listener {
            // The event depends only on the current activity, not on path or time, and nothing is
            // tracked when there is no current activity. The event carries the activity's page
            // names, its page info when getEntityPair yields one, and the screenshot_click click
            // event.
            override fun onScreenshot(path: String, time: Long) {
                CurrentActivityTracker.instance.currentActivity?.let { activity ->
                    track {
                        addPageNames(getPageNames(activity))
                        getEntityPair(activity)?.second?.info?.let {
                            applyPageInfo(it)
                        }
                        addClickEvent("screenshot_click")
                    }
                }
            }
        }).start()
    }
}
