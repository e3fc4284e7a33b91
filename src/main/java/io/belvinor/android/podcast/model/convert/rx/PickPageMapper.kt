/*
 * Wraps a page of picks and keeps a load-more key of generic non-null type T. A safe cast drops
 * any entry that is not a Pick at runtime rather than throwing, so the list may shrink.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.model.Pick

internal class PickPageMapper<T : Any> : Function1<Pair<List<Pick>, T>, Pair<List<PickWrapper>, T>> {
  override fun invoke(pack: Pair<List<Pick>, T>): Pair<List<PickWrapper>, T> {
    val (items, loadMoreKey) = pack
    return mutableListOf<PickWrapper>().also {
      items.forEach { item ->
        (item as? Pick)?.let { pick -> createPickWrapper(pick) }?.let { item2 -> it.add(item2) }
      }
    } to loadMoreKey
  }
}
