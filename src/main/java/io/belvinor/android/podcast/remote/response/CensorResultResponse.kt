/*
 * SingleResponse typed to CensorResult; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.CensorResult

@Keep
class CensorResultResponse : SingleResponse<CensorResult>()
