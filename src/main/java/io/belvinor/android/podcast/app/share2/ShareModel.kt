package io.belvinor.android.podcast.app.share2

import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.remote.model.Podcast
import java.io.File

interface ShareModel {

    val shareText: Pair<String, String>

    fun setShareText(title: String, desc: String)

    fun onTextChanged(listener: (String, String) -> Unit)

    /**
     * The collection may be null, but a file is always supplied.
     */
    fun loadCollectionFile(callback: (Pair<PodCollection?, File>) -> Unit)

    fun fetchCollection(callback: (PodCollection) -> Unit)

    fun isEnabled(): Boolean

    val tags: List<String>

    fun fetchPodcasts(callback: (List<Podcast>) -> Unit)

    /**
     * Replaces the podcast list that the share is built from.
     */
    fun setPodcasts(pods: List<Podcast>)
}
