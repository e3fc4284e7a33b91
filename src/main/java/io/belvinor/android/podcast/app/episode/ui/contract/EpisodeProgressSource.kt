/*
 * Optional hooks whose defaults return no progress stream and do nothing on episode updates.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeProgressSource {

    fun observeProgress(): io.reactivex.Observable<Int>? = null

    fun onEpisodeUpdated(episode: EpisodeWrapper) {
    }
}
