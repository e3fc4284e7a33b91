/*
 * Wraps a search suggestion together with its keyword and hint text.
 */
package io.belvinor.android.podcast.model.wrapper.model

import io.belvinor.android.podcast.remote.model.Suggestion

class SuggestionWrapper(val raw: Suggestion) {

  var keyword: String? = null

  var hint: String? = null

  /**
   * Only the wrapped suggestion is compared, so keyword and hint play no part in equality or hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SuggestionWrapper

    if (raw != other.raw) return false

    return true
  }

  override fun hashCode(): Int {
    return raw.hashCode()
  }
}
