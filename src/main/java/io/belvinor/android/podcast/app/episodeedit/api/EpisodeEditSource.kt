package io.belvinor.android.podcast.app.episodeedit.api

import h.b.s
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import java.io.File

/**
 * Only one of the two getters is expected to return non-null, and which one decides what save
 * edits.
 */
interface EpisodeEditSource {
    fun uploadImage(file: File): s<File>

    fun createEpisodeWrapper(title: String, description: String): s<EpisodeWrapper>

    /**
     * Saves podcast title and description, together with any cover from an earlier uploadImage.
     */
    fun fetchPodcast(title: String, description: String): s<Podcast>

    fun getPodcast(): Podcast?

    fun getEpisodeWrapper(): EpisodeWrapper?
}
