/*
 * Declares a small view that shows one podcast, a loading state or an error, and toggles
 * subscribing.
 */
package io.belvinor.android.podcast.app.podlist.contract2

import io.belvinor.android.podcast.remote.model.Podcast

interface PodcastView {
    fun showPodcast(podcast: Podcast)

    fun showLoading()

    fun showError()

    fun setSubscribeEnabled(enabled: Boolean)
}
