/*
 * Page loader for favorite episodes. It passes the page key unchanged to
 * EpisodeRemote.getFavoriteEpisodes and converts the result with wrapEpisodePage into
 * EpisodeWrapper items paired with a key value.
 */
package io.belvinor.android.podcast.app.episode.impl

import io.belvinor.android.podcast.model.convert.rx.wrapEpisodePage
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeRemote
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.reactivex.Single

class EpisodeListRepository() : PageLoader<EpisodeWrapper> {
  override fun loadPage(page: Any?): Single<Pair<List<EpisodeWrapper>, Any?>> {
    return EpisodeRemote
      .getFavoriteEpisodes(page)
      .wrapEpisodePage()
  }
}
