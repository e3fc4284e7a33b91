/*
 * SingleResponse typed to EpiColl; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.EpiColl

@Keep
class EpiCollResponse : SingleResponse<EpiColl>()
