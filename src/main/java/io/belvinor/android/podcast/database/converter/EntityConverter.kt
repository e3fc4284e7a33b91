/*
 * Maps a model T to and from an EpisodeData row; saving a podcast and looking one up by id default
 * to PodcastStore, but callers may pass other lambdas.
 */
package io.belvinor.android.podcast.database.converter

import io.belvinor.android.podcast.database.repository.episode.store.PodcastStore
import io.belvinor.android.podcast.database.persistence.podcast.dao.EpisodeData
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastData

interface EntityConverter<T> {
    fun toDatabase(
        model: T,
        save: (PodcastData) -> Unit = {
            PodcastStore.savePodcast(it)
        }
    ): EpisodeData

    fun fromDatabase(
        episode: EpisodeData,
        fromId: (String) -> PodcastData? = {
            PodcastStore.getPodcast(it)
        }
    ): T
}
