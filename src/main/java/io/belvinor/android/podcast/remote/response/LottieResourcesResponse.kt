/*
 * SingleResponse typed to LottieResources; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.LottieResources

@Keep
class LottieResourcesResponse : SingleResponse<LottieResources>()
