/*
 * SingleResponse typed to MileageTotalData; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.MileageTotalData

@Keep
class MileageTotalDataResponse : SingleResponse<MileageTotalData>()
