/*
 * Loads a podcast by id as a single asynchronous RxJava result.
 */
package io.belvinor.android.podcast.app.pilot.contract

import io.reactivex.Single
import io.belvinor.android.podcast.remote.model.Podcast

interface PodcastLoader {
    fun fetchPodcast(id: String): Single<Podcast>
}
