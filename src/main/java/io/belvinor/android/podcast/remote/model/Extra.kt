package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

// only for extension field
@Keep
class Extra {
  /**
   * Declared as a non-null String, so null cannot be assigned.
   */
  var description = "text"
}
