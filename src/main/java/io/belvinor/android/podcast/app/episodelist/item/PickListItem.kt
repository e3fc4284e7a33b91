/*
 * Wraps a list of picks as one list item.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class PickListItem(val pickers: List<PickWrapper>) : Identifiable {

  // Identity hash of this item instance
  override fun idHash(): Int {
    // The class does not override hashCode, so two items holding equal pickers still give
    // different hashes.
    return hashCode()
  }
}
