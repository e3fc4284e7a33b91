package io.belvinor.android.podcast.app.share2

import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.remote.model.Podcast
import java.io.File

interface ShareModel {

    fun getShareText(): Pair<String?, String?>

    fun setShareText(title: String?, subtitle: String?)

    fun onTextChanged(listener: (String?, String?) -> Unit)

    /**
     * The pair is null when the collection or its file could not be made.
     */
    fun loadCollectionFile(callback: (Pair<PodCollection, File>?) -> Unit)

    fun fetchCollection(callback: (PodCollection?) -> Unit)

    fun isEnabled(): Boolean

    fun getTags(): List<String>

    fun fetchPodcasts(callback: (List<Podcast>) -> Unit)

    /**
     * Replaces the podcast list that the share is built from.
     */
    fun setPodcasts(pods: List<Podcast>)
}
