package io.belvinor.android.podcast.app.singleton.diff

import android.content.Context
import io.belvinor.android.podcast.app.singleton.module.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.module.event.addPageNames
import io.belvinor.android.podcast.app.singleton.module.event.applyPageInfo
import io.belvinor.android.podcast.app.singleton.module.event.getPageNames
import io.belvinor.android.podcast.app.singleton.module.event.track
import io.belvinor.android.podcast.utils.tracker.page.getEntityPair
import io.belvinor.android.podcast.utils.view.activity.CurrentActivityTracker

internal object ScreenshotTracker {

    fun start(context: Context) {
        // Path and time from the callback are ignored.
        g.a.a.a.c_2(context, object : g.a.a.a.d_2 {
            override fun a(path: String, time: Long) {
                // Screenshots taken while no activity is current are not tracked.
                CurrentActivityTracker.getInstance().currentActivity?.let { activity ->
                    track {
                        addPageNames(getPageNames(activity))
                        // Page info is added only when the entity pair carries non-null info.
                        getEntityPair(activity)?.second?.info?.let {
                            applyPageInfo(it)
                        }
                        addClickEvent("screenshot_click")
                    }
                }
            }
        }).a()
    }
}
