/*
 * Wraps an optional collection as a list item; empty until a collection is supplied.
 */
package io.belvinor.android.podcast.app.collection.item

import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class CollectionItem(
    val collection: PodCollection? = null
) : ListItem {

    /**
     * Uses the inherited identity hash, so two items wrapping the same collection usually count as
     * different content.
     */
    override fun getContentHash() = hashCode()
}
