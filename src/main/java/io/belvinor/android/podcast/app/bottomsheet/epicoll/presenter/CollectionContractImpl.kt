/*
 * Forwards sheet actions to two places: refresh and addToPlaylist go to the model, while
 * showCollection and close go to the view. showCollection does nothing while the loaded collection
 * is absent, that is, while coll is null.
 */
package io.belvinor.android.podcast.app.bottomsheet.epicoll.presenter

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.bottomsheet.epicoll.contract.CollectionContract
import io.belvinor.android.podcast.app.bottomsheet.epicoll.contract.CollectionDetailView
import io.belvinor.android.podcast.app.bottomsheet.epicoll.contract.CollectionPresenter
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent

class CollectionContractImpl(
  private val view: CollectionDetailView,
  private val model: CollectionPresenter
) : CollectionContract {

  override fun refresh() {
    model.refresh()
  }

  override fun showCollection() {
    model.getCollection().coll?.let { view.openCollection(it) }
  }

  override fun close() {
    view.close()
  }

  override fun addToPlaylist() {
    // The click is recorded before the model marks the episodes. It carries the page names and the
    // id from the last load, which is null if nothing has loaded yet.
    trackEvent {
      addPageNames(view.getPage())
      addPageInfo(ContentType.EPISODE_COLLECTION, model.getCollection().coll?.id)
      addClickEvent("add_playlist_all_click")
    }

    model.addToPlaylist()
  }
}
