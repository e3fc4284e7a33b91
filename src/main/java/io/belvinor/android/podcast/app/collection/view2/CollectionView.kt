/*
 * Model side of the collection dialog: it pages podcasts, holds the loaded collection, reacts to
 * subscription events and reports whether every podcast is subscribed.
 */
package io.belvinor.android.podcast.app.collection.view2

import io.belvinor.android.podcast.app.collection.item.CollectionItem
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

interface CollectionView : PageLoader<PodcastWrapper> {

    fun dismissDialog()

    fun onTrackEvent(event: PodcastHolder)

    val collectionItem: CollectionItem

    /**
     * The returned function unregisters the listener.
     */
    fun addListener(listener: (Boolean) -> Unit): () -> Unit

    fun subscribeAll()
}
