/*
 * Two-way mapping between a PodcastData entity and a caller-chosen model type.
 */
package io.belvinor.android.podcast.database.converter

import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastData

interface ModelMapper<Model> {
    fun toModel(entity: PodcastData): Model
    fun toEntity(model: Model): PodcastData
}
