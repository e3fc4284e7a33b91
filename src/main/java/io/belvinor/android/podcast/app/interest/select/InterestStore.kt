/*
 * A TagView that keeps the ListStore passed to attach and forwards tag changes to it. Until attach
 * runs, every method does nothing because the stored reference is null.
 */
package io.belvinor.android.podcast.app.interest.select

import io.belvinor.android.podcast.app.interest.contract.TagView
import io.belvinor.android.podcast.remote.model.InterestTag
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class InterestStore : TagView {

    private var listener: ListStore<InterestTag>? = null

    fun submitTags() {
        // Adds copies of the store's current items back into the same store; with no store or no
        // items, an empty list is used.
        listener?.addAll(listener?.items?.map { it.copy() } ?: listOf())
    }

    override fun attach(store: ListStore<InterestTag>) {
        listener = store
    }

    fun addTag(newTag: InterestTag) {
        listener?.addItem(newTag)
    }

    fun showTags(tags: List<InterestTag>) {
        listener?.addAll(tags)
    }
}
