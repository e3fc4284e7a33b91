/*
 * Looks up the byte length of an episode's playable media as an Rx Single. The play URL is
 * resolved first. The length then comes from UrlSizeStore, or from a remote request when the store
 * has none, and it travels paired with its URL. A failed resolution continues with an empty URL,
 * and a failed remote request yields -1.
 */
package io.belvinor.android.podcast.app.cache

import io.belvinor.android.podcast.app.player.episode.PlayUrlResolver
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.player.cache2.UrlSizeStore
import io.belvinor.android.podcast.remote.api.PlayMediaRepo
import io.reactivex.Single

object UrlLengthFetcher {

  private fun Pair<String, Long>.getSecondAsLong(): Long {
    return second
  }

  private fun Long.clampIfRequired(required: Boolean): Long {
    return if (required) {
      this.coerceAtLeast(0L)
    } else {
      this
    }
  }

  /**
   * For example, a failed remote request gives -1, which is returned as 0 when clampIfNegative is
   * true.
   */
  fun getEpisodeLength(epiWrapper: EpisodeWrapper, clampIfNegative: Boolean): Single<Long> {
    return urlLengthOfEpi(epiWrapper)
      .map { it.getSecondAsLong() }
      .map { it.clampIfRequired(clampIfNegative) }
  }

  fun urlLengthOfEpi(epiWrapper: EpisodeWrapper): Single<Pair<String, Long>> {
    return PlayUrlResolver.resolvePlayUrl(epiWrapper, true)
      .onErrorReturn { "" }
      .flatMap {
        fetchLengthByUrl(it)
      }
  }

  // known length from the local store, else asked remotely; -1 when that fails
  private fun fetchLengthByUrl(url: String): Single<Pair<String, Long>> {
    return (UrlSizeStore.getLength(url)?.let { Single.just(it) }
      ?: PlayMediaRepo.getDuration(url).onErrorReturnItem(-1L))
      .map { (url to it) }
  }
}
