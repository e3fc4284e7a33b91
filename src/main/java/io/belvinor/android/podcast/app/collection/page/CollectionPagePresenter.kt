/*
 * Connects the collection dialog UI to its CollectionView model. It registers on the event bus
 * when constructed, so posted PodcastHolder events reach model.onTrackEvent. It unregisters when
 * the view emits a click. Dismiss and listener calls are forwarded unchanged. subscribeAll logs a
 * click event with page names and the collection id before delegating.
 */
package io.belvinor.android.podcast.app.collection.page

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.collection.view2.CollectionDialog
import io.belvinor.android.podcast.app.collection.view2.CollectionEvents
import io.belvinor.android.podcast.app.collection.view2.CollectionView
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import org.greenrobot.eventbus.Subscribe

class CollectionPagePresenter(
    private val model: CollectionView, private val view: CollectionEvents
) : CollectionDialog {

    init {
        EventBusHelper.register(this)

        view.getClicks()
            .doOnNext {
                EventBusHelper.unregister(this)
            }
            .subscribe()
    }

    override fun dismissDialog() {
        model.dismissDialog()
    }

    override fun close() {
        view.close()
    }

    @Subscribe
    fun onEvent(event: PodcastHolder) {
        model.onTrackEvent(event)
    }

    override fun addListener(listener: (Boolean) -> Unit): () -> Unit {
        return model.addListener(listener)
    }

    override fun subscribeAll() {
        track {
            addClickEvent("subscribe_all_click")
            addPageNames(view.pageNamePair)
            // The id is null if the model has not loaded a collection yet.
            addPageInfo(ContentType.PODCAST_COLLECTION, model.collectionItem.collection?.id)
        }
        model.subscribeAll()
    }
}
