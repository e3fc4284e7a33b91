/*
 * Defines the data side of the collection sheet, a page loader that also exposes the loaded
 * collection header, refresh and playlist adding.
 */
package io.belvinor.android.podcast.app.bottomsheet.epicoll.contract

import io.belvinor.android.podcast.app.bottomsheet.epicoll.model.CollectionItem
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

interface CollectionPresenter : PageLoader<Any> {

  fun refresh()

  fun getCollection(): CollectionItem

  fun addToPlaylist()
}
