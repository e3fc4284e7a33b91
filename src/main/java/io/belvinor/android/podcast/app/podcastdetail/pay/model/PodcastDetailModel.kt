/*
 * Adapts a PodcastStore for one podcast id to the PodcastListenable contract. It forwards refresh,
 * report and listener registration to the store and reads the current podcast from it on each
 * access.
 */
package io.belvinor.android.podcast.app.podcastdetail.pay.model

import io.belvinor.android.podcast.app.podcast.detail.store.PodcastStore
import io.belvinor.android.podcast.app.podtitle.contract.PodcastListenable
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User

class PodcastDetailModel(
    override val pid: String
) : PodcastListenable {

    private val podcastLoader = PodcastStore(pid, false)

    override fun syncPodcast() = podcastLoader.refreshPodcast()

    override fun addOnPodcastChanged(listener: (Podcast) -> Unit) {
        podcastLoader.addLoadListener(listener)
    }

    override fun addPodcastLoadListener(listener: (Podcast) -> Unit) {
        podcastLoader.addChangeListener(listener)
    }

    override fun addPodcasterListener(listener: (List<User>) -> Unit) {
        podcastLoader.addPodcasterListener(listener)
    }

    override fun reportPodcast(reason: String) {
        podcastLoader.reportPodcast(reason)
    }

    /**
     * Not cached here: each read returns whatever the store holds at that moment, which may be
     * null.
     */
    override val podcast get() = podcastLoader.podcast
}
