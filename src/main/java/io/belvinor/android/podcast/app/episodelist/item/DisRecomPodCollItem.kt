package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.remote.model.DisRecomPodColl
import kotlin.collections.take
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class DisRecomPodCollItem(val data: DisRecomPodColl) : Identifiable {

  /** The section, under the name the discover holder reads it by. */
  val collection: DisRecomPodColl
    get() = data

  // The id also depends on the podcasts of the first three targets
  override val id: Long
    get() = (super.id + data.target.take(3).joinToString {
      // A target with no podcast or no pid adds an empty string, keeping the other ids in place.
      it.podcast?.pid.orEmpty()
    }.hashCode())
}
