/*
 * Builds a user profile page as one list. loadPage runs five network requests in parallel, and
 * each stores its result in a field. Once all five finish, buildItems turns those fields into rows
 * in a fixed order. A failed request leaves its field as it was, so that section is missing on a
 * first load, or keeps the previous result on a reload. refresh only asks the store given to
 * setRequester to reload, which leads back to loadPage. On the own profile, an account
 * subscription calls refresh; release cancels that subscription.
 */
package io.belvinor.android.podcast.app.profile.data2

import io.belvinor.android.podcast.app.session.subscribeUser
import io.belvinor.android.podcast.app.profile.contract.UserProfileContract
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodePageGeneric
import io.belvinor.android.podcast.model.convert.rx.wrapPickPagesGeneric
import io.belvinor.android.podcast.model.getPicUrl
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.api.PickApi
import io.belvinor.android.podcast.remote.api.PlayedEpiApi
import io.belvinor.android.podcast.remote.api.PodcastApi2
import io.belvinor.android.podcast.remote.api.ProfileApi
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.ProfileUser
import io.belvinor.android.podcast.remote.model.UserStats
import io.belvinor.android.podcast.utils.time.toMinutes
import io.belvinor.android.podcast.utils.time.toMinutesAndSeconds
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import network.service.ServiceLocator
import network.service.api.Cancellable
import okhttp3.internal.toImmutableList

class ProfileUserPresenter(override val uid: String) : UserProfileContract {

    private var user: ProfileUser? = null
    private var userItem: ProfileUserItem? = null
    private var statsItem: UserStatsItem? = null
    private var flagItem: FlagItem? = null

    private var episodes: List<EpisodeWrapper>? = null

    private var picksItem: PickListItem? = null
    private var podcastsItem: PodcastListItem? = null

    /**
     * List store that refresh reloads. It is null until setRequester is called, and until then
     * refresh does nothing.
     */
    private var requester: ListStore<Any>? = null

    /**
     * Evaluated once at construction, so this presenter keeps the same answer for its whole life.
     */
    private val isSelf = ServiceLocator.account.isSelf(uid)

    private var subscription: Cancellable? = null

    init {
        // Reload the own profile whenever the signed-in user changes.
        if (isSelf) {
            subscription = ServiceLocator.account.subscribeUser {
                refresh()
            }
        }
    }

    private fun fetchProfile() = ProfileApi.get(uid)
        .doOnSuccess { onProfileLoaded(it) }
        .toCompletableIgnoreError()

    private fun onProfileLoaded(user: ProfileUser) {
        this.user = user
        this.userItem = ProfileUserItem(user)
    }

    private fun fetchStats() = ProfileApi.getStats(uid)
        .doOnSuccess { onStatsLoaded(it) }
        .toCompletableIgnoreError()

    private fun onStatsLoaded(stats: UserStats) {
        this.statsItem = UserStatsItem(stats)
    }

    private fun fetchOwnedPodcasts() = PodcastApi2.getOwnedPodcasts(uid)
        .doOnSuccess { onOwnedPodcasts(it) }
        .toCompletableIgnoreError()

    private fun onOwnedPodcasts(podcasts: List<Podcast>) {
        // An empty list yields null, so the owned-podcast row is left out of the page.
        this.podcastsItem = podcasts.takeUnless { it.isEmpty() }?.let { PodcastListItem(it) }
    }

    private fun fetchPicks() = PickApi.listRecent(uid)
        .wrapPickPagesGeneric()
        .doOnSuccess { onPicksLoaded(it) }
        .toCompletableIgnoreError()

    private fun onPicksLoaded(m: Pair<List<PickWrapper>, Int?>) {
        // Empty picks give no row, and a missing page value becomes position 0.
        this.picksItem = m.first.takeUnless { it.isEmpty() }?.let { PickListItem(it, m.second ?: 0) }
    }

    private fun fetchPlayedEpisodes() = PlayedEpiApi.list(uid)
        .wrapEpisodePageGeneric()
        .doOnSuccess { onPlayedEpisodes(it) }
        .toCompletableIgnoreError()

    private fun onPlayedEpisodes(m: Pair<List<EpisodeWrapper>, Boolean>) {
        val (list, hasMore) = m
        // The flag is true only when more played episodes exist and this is the own profile.
        flagItem = FlagItem(hasMore && isSelf())
        episodes = list
    }

    /**
     * Row order is user, stats, played time (own profile only), owned podcasts, picks, flag, then
     * each played episode as its own row. Any row whose source is null is skipped.
     */
    private fun buildItems(t: SingleEmitter<Pair<List<Any>, Any?>>) {
        val list = mutableListOf<Any>()
            .apply<MutableList<Any>> {
                addIfNotNull(userItem)
                addIfNotNull(statsItem)

                // The played-time card is only shown on the own profile.
                if (isSelf()) {
                    val stats = statsItem?.userStats
                    // If stats or their total played seconds are null, m is null and the
                    // played-time row is not added.
                    val m = stats?.totalPlayedSeconds
                        ?.toMinutes()
                        ?.toMinutesAndSeconds()

                    val timeItem = m?.run {
                        // Collects the non-null picture URLs of the played episodes and drops
                        // empty strings. With no episodes the list is empty.
                        val images = episodes
                            ?.fold(mutableListOf<String>()) { acc, episode ->
                                episode.getPicUrl()?.let { acc.add(it) }
                                acc
                            }
                            ?.filter { it.isNotEmpty() }
                            .orEmpty()
                        PlayedTimeItem(first, second, images)
                    }
                    addIfNotNull(timeItem)
                }

                addIfNotNull(podcastsItem)
                addIfNotNull(picksItem)

                addIfNotNull(flagItem)
                episodes?.let { addAll(it) }
            }
        // The page key is always null, so the list store is given no further page to request.
        t.onSuccess(list.toImmutableList() to null)
    }

    private fun <T : Any> MutableList<T>.addIfNotNull(o: T?) {
        if (o != null) add(o)
    }

    // A failed request only leaves its section empty instead of failing the whole page.
    private fun <T> Single<T>.toCompletableIgnoreError(): Completable {
        // ignoreElement discards the value after doOnSuccess has stored it, and onErrorComplete
        // turns any error into normal completion.
        return ignoreElement().onErrorComplete()
    }

    override fun loadPage(more: Any?): Single<Pair<List<Any>, Any?>> {
        // mergeArray subscribes to all five requests at once. andThen builds rows only after every
        // one completes, so buildItems sees all stored results. The more argument is not used.
        return Completable.mergeArray(
            fetchProfile(),
            fetchStats(),
            fetchOwnedPodcasts(),
            fetchPicks(),
            fetchPlayedEpisodes()
        )
            .andThen(Single.create(this::buildItems))
    }

    override fun getProfileUser(): ProfileUser? = user

    override fun setRequester(requester: ListStore<Any>) {
        this.requester = requester
    }

    override fun refresh() {
        requester?.refresh()
    }

    override fun isSelf(): Boolean {
        return isSelf
    }

    override fun release() {
        // For other users' profiles no subscription was made, so this does nothing.
        subscription?.cancel()
    }

    override fun report(reason: String) {
        // Starts the report request without waiting for or handling its result.
        ProfileApi.report(uid, reason).subscribe()
    }
}
