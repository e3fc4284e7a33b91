/*
 * Groups a list of episode wrappers into one list item whose id hash is its own hashCode.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class EpisodeListItem(
  val data: List<EpisodeWrapper>
) : Identifiable {

  override fun getIdHash() = hashCode()
}
