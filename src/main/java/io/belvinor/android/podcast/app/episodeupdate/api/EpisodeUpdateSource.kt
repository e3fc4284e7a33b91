/*
 * Contract for a holder of the current episode wrapper that publishes replacements and remote
 * refreshes as Rx streams.
 */
package io.belvinor.android.podcast.app.episodeupdate.api

import io.reactivex.Observable
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeUpdateSource {

    val episode: EpisodeWrapper?

    fun observeEpisode(): Observable<EpisodeWrapper>

    fun observeRefresh(): Observable<EpisodeWrapper>

    fun update(wrapper: EpisodeWrapper, fetch: Boolean = false)
}
