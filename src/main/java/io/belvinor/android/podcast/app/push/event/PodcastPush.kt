/*
 * Event carrying a podcast's pid and push flag, posted on the app's event bus; sendPush posts
 * nothing when the podcast has no pid.
 */
package io.belvinor.android.podcast.app.push.event

import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.remote.model.Podcast

class PodcastPush(
    val pid: String,
    private val push: Boolean
) {
    val isPush: Boolean
        get() = push

    companion object {
        fun sendPush(podcast: Podcast) {
            podcast.pid?.run {
                EventBusHelper.post(PodcastPush(this, podcast.isPush))
            }
        }
    }
}
