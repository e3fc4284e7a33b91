/*
 * Data side of the inbox guide: loads inbox pages as item lists paired with a next-page key,
 * reports subscription and interest-group state from the last load, delivers interest tags to
 * listeners, removes episodes, and stores the swipe guide flag.
 */
package io.belvinor.android.podcast.app.inbox.guide.contract

import io.belvinor.android.podcast.app.inbox.guide.model.InterestTagHolder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.InterestTag
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.Single

interface GuideModel {

    val isSubscribed: Boolean

    fun isInterestGuideGroup(): Boolean

    fun observeInterestTags(listener: (List<InterestTag>) -> Unit)

    val interestTagHolder: InterestTagHolder

    fun syncWrappers(requester: ListStore<Any>, wrappers: List<EpisodeWrapper>)

    fun loadInbox(loadMoreKey: Any?): Single<Pair<List<Any>, Any?>>

    fun setSwipeGuideShown(shown: Boolean)
}
