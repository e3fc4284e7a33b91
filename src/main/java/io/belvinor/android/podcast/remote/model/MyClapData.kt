/*
 * Holds a single mutable integer index whose starting value is -1.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class MyClapData {
  var index = -1
}
