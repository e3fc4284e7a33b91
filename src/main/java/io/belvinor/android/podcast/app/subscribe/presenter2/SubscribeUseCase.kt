/*
 * Starts a subscription change. Tracking and the change notification run as soon as subscribe is
 * called. The returned Single comes from PodcastApi.updateSubscription, and SubscribePresenter
 * subscribes to it.
 */
package io.belvinor.android.podcast.app.subscribe.presenter2

import android.annotation.SuppressLint
import io.reactivex.Single
import io.belvinor.android.podcast.app.recommend.presenter2.SubscribeCallbacks
import io.belvinor.android.podcast.app.podcasttrack.PodcastTracker
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.remote.api.PodcastApi
import io.belvinor.android.podcast.remote.model.Podcast

object SubscribeUseCase {

    @SuppressLint("CheckResult")
    fun subscribe(
        podcast: Podcast,
        pageInfoGetter: PageTrackable,
        forceSubscribe: Boolean = false,
        extraTrack: (EventEditor.() -> Unit) = {}
    ): Single<Podcast> {
        // Forced subscriptions skip the subscribe tracking event.
        if (!forceSubscribe) {
            PodcastTracker.trackSubscribe(podcast, pageInfoGetter, extraTrack)
        }
        // SubscribePresenter has already flipped the local status by this point, so listeners see
        // the new state before the server replies.
        SubscribeCallbacks.notifyPodcastChanged(podcast)
        return PodcastApi.updateSubscription(podcast, pageInfoGetter.pageNames.toPageNumbers())
    }
}
