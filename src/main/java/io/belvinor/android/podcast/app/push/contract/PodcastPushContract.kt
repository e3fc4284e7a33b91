/*
 * Presenter contract for a push-setting row: show a podcast, set push.
 */
package io.belvinor.android.podcast.app.push.contract

import io.belvinor.android.podcast.remote.model.Podcast

interface PodcastPushContract {
	fun showPodcast(podcast: Podcast)
	fun setPushEnabled(flag: Boolean)
}
