/*
 * Connects a PushView to a PushUpdater. showPodcast stores and renders the podcast, setPushEnabled
 * forwards to the updater, and the listener registered in init re-renders when a failed update is
 * rolled back.
 */
package io.belvinor.android.podcast.app.mine.podcast.push.presenter

import io.belvinor.android.podcast.app.push.contract.PodcastPushContract
import io.belvinor.android.podcast.app.push.contract.PushView
import io.belvinor.android.podcast.app.mine.podcast.push.model.PushUpdater
import io.belvinor.android.podcast.model.getThumbnailImageUrl
import io.belvinor.android.podcast.remote.model.Podcast

class PodcastPushPresenter(private val view: PushView) : PodcastPushContract {

    private val pushUpdater = PushUpdater()

    init {
        pushUpdater.setListener {
            updateUI(it)
        }
    }

    override fun setPushEnabled(flag: Boolean) {
        pushUpdater.togglePush(flag)
    }

    override fun showPodcast(podcast: Podcast) {
        // setPodcast must run before any toggle, or togglePush has no podcast and returns.
        pushUpdater.setPodcast(podcast)
        updateUI(podcast)
    }

    private fun updateUI(podcast: Podcast) {
        view.setCoverUrl(podcast.getThumbnailImageUrl())
        view.setTitle(podcast.title)
        view.setPushChecked(podcast.isPush)
    }
}
