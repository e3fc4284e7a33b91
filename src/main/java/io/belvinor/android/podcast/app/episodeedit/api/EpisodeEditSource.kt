/*
 * Data side of the edit screen: it holds the podcast or episode being edited, uploads a cover
 * file, and submits a new title and description, each returned as an Rx Single.
 */
package io.belvinor.android.podcast.app.episodeedit.api

import io.reactivex.Single
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import java.io.File

interface EpisodeEditSource {
    fun uploadImage(file: File): Single<File>

    fun createEpisodeWrapper(title: String, description: String): Single<EpisodeWrapper>

    fun fetchPodcast(title: String, description: String): Single<Podcast>

    fun getPodcast(): Podcast?

    fun getEpisodeWrapper(): EpisodeWrapper?
}
