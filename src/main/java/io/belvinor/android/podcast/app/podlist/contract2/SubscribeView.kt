/*
 * Declares a subscribe contract that extends the podcast listener source and model with guide
 * checks, push dialogs, guide display and player actions.
 */
package io.belvinor.android.podcast.app.podlist.contract2

import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastModel
import io.belvinor.android.podcast.app.push.event.PodcastPush
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.PodcastSubscribeGuide

interface SubscribeView : PodcastListenerSource, PodcastModel {
    fun isSubscribeGuideShown(): Boolean

    /**
     * Gives two results: the Boolean return value and a shown flag handed to action.
     */
    fun canSubscribe(
        page: PageTrackable,
        action: (shown: Boolean) -> Unit
    ): Boolean

    fun showDialog(push: PodcastPush)

    fun showSubscribeGuide(onSuccess: (PodcastSubscribeGuide, Podcast) -> Unit)

    fun setPlayerAction(holder: PodcastHolder)
}
