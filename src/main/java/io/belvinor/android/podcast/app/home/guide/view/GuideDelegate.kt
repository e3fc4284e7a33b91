/*
 * Sits between GuideActivity and the guide's web content. bind creates a new GuideWebController on
 * each call. trackQuit records a "quit_guidance" event tagged with the activity's page names.
 */
package io.belvinor.android.podcast.app.home.guide.view

import android.app.Activity
import io.belvinor.android.podcast.app.binding.GuideActivityBinding
import io.belvinor.android.podcast.app.singleton.event.addEventById
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent

internal class GuideDelegate {

    fun bind(binding: GuideActivityBinding) {
        GuideWebController().bind(binding)
    }

    fun trackQuit(activity: Activity) {
        trackEvent {
            addPageNames(activity.getPageNames())
            addEventById("quit_guidance")
        }
    }
}
