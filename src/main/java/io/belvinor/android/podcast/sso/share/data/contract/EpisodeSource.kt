/*
 * Contract for loading one episode by its id as an Rx Single.
 */
package io.belvinor.android.podcast.sso.share.data.contract

import io.reactivex.Single
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeSource {

  fun fetchEpisode(eid: String): Single<EpisodeWrapper>
}
