/*
 * Wraps every Pick in a page with createPickWrapper, leaving both recommendation fields null, and
 * pairs the result with the unchanged load-more key. Length and order match the input.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.model.Pick

internal object PickListPageMapper : Function1<Pair<List<Pick>, Any?>, Pair<List<PickWrapper>, Any?>> {
  override fun invoke(pack: Pair<List<Pick>, Any?>): Pair<List<PickWrapper>, Any?> {
    val (items, loadMoreKey) = pack
    return mutableListOf<PickWrapper>().also {
      items.forEach { item ->
        it.add(createPickWrapper(item))
      }
    } to loadMoreKey
  }
}
