/*
 * Implements podcast loading by handing the id straight to the remote podcaster API's launch call,
 * adding no caching, retry or threading of its own.
 */
package io.belvinor.android.podcast.app.pilot.data

import io.reactivex.Single
import io.belvinor.android.podcast.app.pilot.contract.PodcastLoader
import io.belvinor.android.podcast.remote.api.PodcasterApi
import io.belvinor.android.podcast.remote.model.Podcast

class RemotePodcastLoader : PodcastLoader {

    override fun fetchPodcast(id: String): Single<Podcast> {
        return PodcasterApi.launchPodcast(id)
    }
}
