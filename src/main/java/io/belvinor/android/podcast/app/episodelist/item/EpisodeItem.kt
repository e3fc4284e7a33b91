package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.wrapper.model.DisRecomCollWrapper
import kotlin.collections.take
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class EpisodeItem(val data: DisRecomCollWrapper) : Identifiable {

  override val id: Long get() {
    val baseId = super.id

    // The ids of the first three episodes make the item id change with its content
    val id = data.target.take(3).joinToString {
      it.episode.eid.orEmpty()
    }.hashCode()
    // The hash can be negative, so the result may be lower than baseId.
    return baseId + id
  }
}
