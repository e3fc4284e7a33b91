/*
 * SingleResponse typed to EpisodeStatus; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.EpisodeStatus

@Keep
class EpisodeStatusResponse : SingleResponse<EpisodeStatus>()
