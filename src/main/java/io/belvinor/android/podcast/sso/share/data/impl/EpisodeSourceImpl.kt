package io.belvinor.android.podcast.sso.share.data.impl

import io.reactivex.Single
import io.belvinor.android.podcast.database.episode.EpisodeCache
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeApi
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.sso.share.data.contract.EpisodeSource

class EpisodeSourceImpl : EpisodeSource {

  private val api = EpisodeCache<Episode>(EpisodeMapper())

  override fun fetchEpisode(eid: String): Single<EpisodeWrapper> {
    // The cache is queried first. EpisodeApi.get is only passed as a lambda to onErrorResumeNext, so it is not
    // called here.
    return api.getEpisode(eid)
        .onErrorResumeNext { EpisodeApi.get(eid) }
        .wrapEpisode()
  }
}
