/*
 * SingleResponse typed to ClapData; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.ClapData

@Keep
class ClapDataResponse : SingleResponse<ClapData>()
