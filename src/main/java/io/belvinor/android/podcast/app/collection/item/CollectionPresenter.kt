/*
 * Loads a collection by id as one page of podcast wrappers, keeps it in collectionItem, and tracks
 * whether every podcast in it is subscribed. Subscription events from onTrackEvent update the
 * matching podcast. Listeners are told only when the all-subscribed flag changes, and a new
 * listener is first given the last known value. subscribeAll sends an early true to listeners
 * before its request finishes. onTrackEvent has nothing to match until loadPage has fetched the
 * collection, because collectionItem starts empty.
 */
package io.belvinor.android.podcast.app.collection.item

import com.ralrero.podcast.proto.ContentType
import io.reactivex.Single
import io.belvinor.android.podcast.app.collection.view2.CollectionView
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.buildEvent as trackOnlyEvent
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.setSubscriptionEnabled
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.api.PodCollectionApi
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class CollectionPresenter(
    private val id: String
) : CollectionView {

    private var view: ListStore<PodcastWrapper>? = null

    /**
     * Null until a page loads or a subscribe-all succeeds, so addListener has nothing to replay
     * before then.
     */
    private var lastAllSelected: Boolean? = null

    private val listeners = mutableSetOf<(Boolean) -> Unit>()

    fun attach(r: ListStore<PodcastWrapper>) {
        view = r
    }

    override fun dismissDialog() {
        view?.refresh()
    }

    override fun onTrackEvent(event: PodcastHolder) {
        // Does nothing while no collection has been loaded.
        val target = collectionItem.collection?.target ?: return
        val podcast = event.podcast
        // Acts only on a podcast equal to the event's whose subscribed flag differs, so repeated
        // events for the same state are ignored.
        val targetPodcast = target.find { it == podcast && it.isSubscribed() != podcast.isSubscribed() } ?: return
        targetPodcast.setSubscriptionEnabled(podcast.isSubscribed())
        updateSelectedState(target)
    }

    private fun updateSelectedState(target: List<Podcast>) {
        // An empty target list gives true, since all() on an empty list is true.
        val allSelected = target.all { it.isSubscribed() }
        // Listeners hear only changes; for example, with 3 of 3 subscribed and a last value of
        // true, nothing is sent.
        if (lastAllSelected != allSelected) {
            lastAllSelected = allSelected
            notifyListeners(allSelected)
        }
    }

    private fun notifyListeners(allSelected: Boolean) {
        // Iterates over a copy, so a listener may remove itself through its returned lambda while
        // being notified.
        listeners.toList().forEach { it.invoke(allSelected) }
    }

    override fun addListener(listener: (Boolean) -> Unit): () -> Unit {
        // The replay happens before the add, so the listener never receives the current value
        // twice here.
        lastAllSelected?.let { listener(it) }
        listeners.add(listener)
        return {
            listeners.remove(listener)
        }
    }

    override fun subscribeAll() {
        // Listeners get true before the request and false again if it fails; a success keeps true
        // as the known state, so it is replayed to later listeners.
        notifyListeners(true)
        PodCollectionApi.updateSubscription(id)
            .doOnError {
                notifyListeners(false)
            }.doOnComplete {
                lastAllSelected = true
            }.subscribe()
    }

    override var collectionItem = CollectionItem()

    override fun loadPage(cursor: Any?): Single<Pair<List<PodcastWrapper>, Any?>> {
        // Only the first page (null cursor) fetches from the network. Any other cursor yields an
        // empty list with no next cursor.
        var single: Single<Pair<List<PodcastWrapper>, Any?>> = if (cursor == null) {
            PodCollectionApi.getPodCollection(id)
                .map { collection: PodCollection ->
                    buildPodcastItems(collection)
                }
        } else {
            Single.just(Pair(emptyList(), null))
        }
        return single
    }

    private fun buildPodcastItems(collection: PodCollection): Pair<List<PodcastWrapper>, Any?> {
        // Replacing collectionItem here as a side effect means it always reflects the most recent
        // fetch.
        collectionItem = CollectionItem(collection)
        // For example, with 3 podcasts and 2 subscribed, false is computed and sent if the last
        // value differed.
        updateSelectedState(collection.target)
        return Pair(collection.target.map { PodcastWrapper(it).also { trackPodcastShow(it) } }, null)
    }

    private fun trackPodcastShow(it: PodcastWrapper) {
        // Tags each wrapper's event with the collection page type and this presenter's id.
        it.event = trackOnlyEvent {
            addPageInfo(ContentType.PODCAST_COLLECTION, this@CollectionPresenter.id)
        }
    }
}
