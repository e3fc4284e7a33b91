/*
 * Loads inbox pages and decorates them with guide rows. loadInbox fetches a page and, for a first
 * page without subscriptions, also fetches user interests and passes their tags to waiting
 * listeners. It then records the subscription and interest-group flags, wraps the episodes and
 * inserts guide items. Whether the inbox and swipe guides appear comes from persisted preferences,
 * so it outlives this instance, while interest tags and listeners live only in memory.
 */
package io.belvinor.android.podcast.app.inbox.guide.model

import io.belvinor.android.podcast.app.inbox.guide.contract.GuideModel
import io.belvinor.android.podcast.app.recommend.presenter2.SubscribeCallbacks
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodePage
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.remote.api.DismissRepo
import io.belvinor.android.podcast.remote.api.InboxApi
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.InboxResult
import io.belvinor.android.podcast.remote.model.InterestTag
import io.belvinor.android.podcast.remote.model.UserInterest
import io.belvinor.android.podcast.utils.list.replaceAll
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.Single
import io.reactivex.SingleSource

class EpisodeInboxModel : GuideModel {

    /**
     * Set in unpackInboxResult on every loaded page, so it reflects the most recent page, not only
     * the first.
     */
    override var isSubscribed = false
    private var interestGuideGroup: Boolean = false
    override val interestTagHolder: InterestTagHolder = InterestTagHolder()

    private val interestTags = mutableListOf<InterestTag>()
    private val listeners = mutableSetOf<(List<InterestTag>) -> Unit>()

    /**
     * Once-only flag: after the inbox guide goes into any non-empty page it is stored true and
     * never inserted again.
     */
    private var isInboxGuideShown: Boolean
        get() = PersistenceHolder.persistence.getWithDefault(KEY_INBOX_GUIDE_SHOWED, false)
        set(value) {
            PersistenceHolder.persistence.put(KEY_INBOX_GUIDE_SHOWED, value)
        }

    /**
     * While true, every non-empty page gets a SwipeGuideItem at its top; setSwipeGuideShown(false)
     * stops that.
     */
    fun isSwipeGuideShown(): Boolean = PersistenceHolder.persistence.getWithDefault(KEY_EPISODE_SWIPE_GUIDE, false)

    /**
     * If tags have already arrived, the listener is called at once and not kept; otherwise it
     * waits in listeners. let returns Unit, not null, so the elvis branch runs only for an empty
     * list.
     */
    override fun observeInterestTags(listener: (List<InterestTag>) -> Unit) {
        interestTags
                .takeIf { it.isNotEmpty() }
                ?.let(listener)
                ?: listeners.add(listener)
    }

    override fun isInterestGuideGroup(): Boolean = interestGuideGroup

    /**
     * Drops the wrappers from the shown list first, then sends their non-null episode ids to the
     * remote removal, which is started but not awaited.
     */
    override fun syncWrappers(requester: ListStore<Any>, wrappers: List<EpisodeWrapper>) {
        requester.removeAll(wrappers)
        wrappers
                .mapNotNull { it.getEid() }
                .also {
                    InboxApi.removeEpisodes(it).subscribe()
                }
    }

    override fun loadInbox(loadMoreKey: Any?): Single<Pair<List<Any>, Any?>> = InboxApi
            .listInbox(loadMoreKey)
            .flatMap { result -> loadMoreKey.resolveInterestGuide(result) }
            .map { unpackInboxResult(it) }
            .wrapEpisodePage()
            .map { it.insertGuideItems(loadMoreKey) }

    // On the first page without subscriptions, the user's interests are fetched once before the result goes on
    private fun Any?.resolveInterestGuide(result: InboxResult): SingleSource<InboxResult> {
        // The tag list acts as the fetch-once guard, so if the returned collections were empty,
        // the next first-page load fetches interests again.
        return if (this == null && !result.hasSubscribe && interestTags.isEmpty()) {
            DismissRepo
                    .getUserInterests()
                    .doOnSuccess { it.addInterestTags() }
                    .map { result.keepResult(it) }
        } else Single.just(result)
    }

    private fun UserInterest.addInterestTags() {
        val tags = collections
        interestTags.replaceAll(tags)
        // Listeners are copied before being called, so one may register another without disturbing
        // the loop; they stay registered afterwards.
        listeners.toList()
                .forEach { it(tags) }
    }

    private fun InboxResult.keepResult(interest: UserInterest): InboxResult = this

    override fun setSwipeGuideShown(shown: Boolean) {
        PersistenceHolder.persistence.put(KEY_EPISODE_SWIPE_GUIDE, shown)
    }

    /**
     * Builds a new list instead of editing the page. Example: episodes [A, B] on the first page,
     * inbox guide not yet shown, swipe flag true and SubscribeCallbacks active give [A, Inbox, B],
     * then [Swipe, A, Inbox, B], then [Interest, Swipe, A, Inbox, B]. Index 1 is valid even for a
     * single episode, because adding at the size appends.
     */
    private fun Pair<List<Any>, Any?>.insertGuideItems(loadMoreKey: Any?): Pair<List<Any>, Any?> {
        val items = mutableListOf<Any>()
        items.addAll(first)
        if (!isInboxGuideShown && first.isNotEmpty()) {
            val position = 1
            items.add(position, InboxGuideItem)
            isInboxGuideShown = true
        }
        if (isSwipeGuideShown() && first.isNotEmpty()) items.add(0, SwipeGuideItem)
        // Unlike the other guides, this one is also added to an empty first page, and only when no
        // interest guide is present.
        if (loadMoreKey == null && SubscribeCallbacks.isActive() && !items.any { it is InterestGuideItem }) {
            items.add(0, InterestGuideItem())
        }
        return items to second
    }

    private fun unpackInboxResult(result: InboxResult): Pair<List<Episode>, Any?> {
        val (episodes, hasSubscribe, isUserInterestGuideGroup, loadMoreKey) = result
        isSubscribed = hasSubscribe
        interestGuideGroup = isUserInterestGuideGroup
        return episodes to loadMoreKey
    }

    companion object {
        private const val KEY_INBOX_GUIDE_SHOWED = "inbox_guide_showed"
        private const val KEY_EPISODE_SWIPE_GUIDE = "should_show_episode_swipe_guide"
    }
}
