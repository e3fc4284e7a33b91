/*
 * Builds a list of collection items in which each DisRecomEpiColl is replaced by its
 * toDisRecomCollWrapper result and other entries are kept as they are. Any null that the when
 * yields is dropped, so the output can be shorter than the input.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.toDisRecomCollWrapper
import io.belvinor.android.podcast.remote.gson.DisRecomType
import io.belvinor.android.podcast.remote.model.DisRecomEpiColl

internal object CollectionItemListMapper : Function1<List<DisRecomType>, List<Any>> {
  override fun invoke(collList: List<DisRecomType>): List<Any> {
    return mutableListOf<Any>().also {
      collList.forEach { item ->
        val item2 = when (item) {
          is DisRecomEpiColl -> item.toDisRecomCollWrapper()
          else -> item
        } ?: return@forEach
        it.add(item2)
      }
    }
  }
}
