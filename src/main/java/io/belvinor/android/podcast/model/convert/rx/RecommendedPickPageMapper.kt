/*
 * Converts a page of recommended picks into pick wrappers. Each entry's recommendation and
 * recommendationTip are passed into createPickWrapper, so they travel with the pick. Entries with
 * a null pick are skipped, and the load-more key is returned unchanged.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.model.RecommendedPick

internal object RecommendedPickPageMapper :
  Function1<Pair<List<RecommendedPick>, Any?>, Pair<List<PickWrapper>, Any?>> {

  override fun invoke(pack: Pair<List<RecommendedPick>, Any?>): Pair<List<PickWrapper>, Any?> {
    val (items, loadMoreKey) = pack
    val items2 = mutableListOf<PickWrapper>()
    items.forEach {
      it.pick?.let { pick ->
        createPickWrapper(
          pick,
          it.recommendation,
          it.recommendationTip
        )
      }?.let { item2 ->
        items2.add(item2)
      }
    }
    return items2 to loadMoreKey
  }
}
