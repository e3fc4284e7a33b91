/*
 * Wraps a suggested search collection together with the keyword it was shown for.
 */
package io.belvinor.android.podcast.model.wrapper.model

import io.belvinor.android.podcast.remote.model.SearchSuggestedCollection

class SearchSuggestedCollectionWrapper(val raw: SearchSuggestedCollection) {

  var keyword: String? = null

  /**
   * The keyword is ignored, so equal collections match even when they were found under different
   * keywords.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SearchSuggestedCollectionWrapper

    if (raw != other.raw) return false

    return true
  }

  override fun hashCode(): Int {
    return raw.hashCode()
  }
}
