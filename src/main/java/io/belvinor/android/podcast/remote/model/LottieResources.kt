/*
 * Holds one optional string, discoveryTabLottie, and @Keep stops code shrinking from removing or
 * renaming it.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class LottieResources(
  var discoveryTabLottie: String? = null
)
