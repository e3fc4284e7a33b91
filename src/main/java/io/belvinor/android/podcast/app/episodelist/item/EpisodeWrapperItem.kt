package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.model.eidOrNull
import io.belvinor.android.podcast.model.wrapper.model.DisRecomCollWrapper
import kotlin.collections.take
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

/**
 * A target without an episode id adds an empty string to the joined text, so the other ids keep
 * their places.
 */
class EpisodeWrapperItem(val data: DisRecomCollWrapper) : Identifiable {

  // The id also depends on the first three targets, so a changed collection gets a new id
  override val id: Long
    get() = (super.id + data.target.take(3).joinToString { it.episode.eidOrNull() ?: "" }.hashCode())
}
