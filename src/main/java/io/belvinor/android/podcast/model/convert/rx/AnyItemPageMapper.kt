/*
 * Converts one page, a list paired with its load-more key, by wrapping each Episode item. Other
 * items and the key pass through untouched, and the list keeps its order and length.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.remote.model.Episode

internal object AnyItemPageMapper : Function1<Pair<List<Any>, Any?>, Pair<List<Any>, Any?>> {
  override fun invoke(pack: Pair<List<Any>, Any?>): Pair<List<Any>, Any?> {
    val (items, loadMoreKey) = pack
    return items.map {
      when (it) {
        is Episode -> it.toEpisodeWrapper()
        else -> it
      }
    } to loadMoreKey
  }
}
