/*
 * Wraps one user interest as a list item.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.remote.model.UserInterest
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class UserInterestItem(val data: UserInterest) : Identifiable {

  // Identity hash of this item instance
  override fun idHash(): Int {
    // The class does not override hashCode, so two items holding equal data still give different
    // hashes.
    return hashCode()
  }
}
