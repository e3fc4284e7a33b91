/*
 * Backs a list of one user's subscribed podcasts. The title is chosen once, from whether the
 * signed-in user's uid equals this uid. Each page request goes to PodcastApi.getSubscriptionsByUid
 * and is converted with mapPodcastPairs.
 */
package io.belvinor.android.podcast.app.list.subscription

import io.belvinor.android.podcast.app.session.currentUser

import io.belvinor.android.podcast.app.list.title.TitledItem
import io.belvinor.android.podcast.model.convert.rx.mapPodcastPairs
import io.belvinor.android.podcast.remote.api.PodcastApi

class SubscriptionTitleItem(
    private val uid: String,
    thirdPerson: String
) : TitledItem {

    /**
     * Uses 我 when (network.service.ServiceLocator.account.currentUser?.uid == uid) matches, otherwise thirdPerson. The title is fixed at
     * construction.
     */
    override val title = (if ((network.service.ServiceLocator.account.currentUser?.uid == uid)) "我" else thirdPerson) + "订阅的节目"

    /**
     * lastKey is passed through unchanged as the paging cursor, so the first page is whatever the
     * API returns for the caller's initial key.
     */
    override fun loadPage(lastKey: Any?) = PodcastApi.getSubscriptionsByUid(uid, lastKey)
        .mapPodcastPairs()
}
