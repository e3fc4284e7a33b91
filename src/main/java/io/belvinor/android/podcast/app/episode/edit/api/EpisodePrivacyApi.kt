/*
 * Sends an episode visibility change to the remote API and returns the updated episode, wrapped
 * for the app.
 */
package io.belvinor.android.podcast.app.episode.edit.api

import io.reactivex.Single

import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.PodcasterApi

class EpisodePrivacyApi {

    fun updatePrivacy(
        id: String,
        isPrivate: Boolean
    ): Single<EpisodeWrapper> {
        // true maps to "PRIVATE" and false to "PUBLIC".
        return PodcasterApi
            .updateEpisodeVisibility(id, if (isPrivate) "PRIVATE" else "PUBLIC")
            .wrapEpisode()
    }
}
