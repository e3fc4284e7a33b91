/*
 * SingleResponse typed to PilotPodId; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.PilotPodId

@Keep
class PilotPodIdResponse : SingleResponse<PilotPodId>()
