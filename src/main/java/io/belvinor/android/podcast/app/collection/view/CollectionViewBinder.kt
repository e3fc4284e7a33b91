/*
 * Entry point for binding the collection screen; all setup is delegated to EpisodeListBinder.
 */
package io.belvinor.android.podcast.app.collection.view

import io.belvinor.android.podcast.app.binding.ActivityMyCollectionBinding

class CollectionViewBinder {
    fun bind(binding: ActivityMyCollectionBinding) {
        EpisodeListBinder().bind(binding)
    }
}
