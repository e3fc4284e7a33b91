/*
 * SingleResponse typed to PodCollection; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.PodCollection

@Keep
class PodCollectionResponse : SingleResponse<PodCollection>()
