/*
 * Converts one page of mixed items by turning each EpisodePicker into a picker wrapper through
 * createEpisodePickerWrapper. Other items and the load-more key pass through, and order and length
 * stay the same.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.remote.model.picker.EpisodePicker

internal object AnyPickerPageMapper : Function1<Pair<List<Any>, Any?>, Pair<List<Any>, Any?>> {
  override fun invoke(pack: Pair<List<Any>, Any?>): Pair<List<Any>, Any?> {
    val (items, loadMoreKey) = pack
    return items.map {
      when (it) {
        is EpisodePicker -> createEpisodePickerWrapper(it)
        else -> it
      }
    } to loadMoreKey
  }
}
