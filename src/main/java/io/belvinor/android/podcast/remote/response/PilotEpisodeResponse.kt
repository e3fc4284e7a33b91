/*
 * Fixes the generic single-item response type to PilotEpisode.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.PilotEpisode

/**
 * Kept through shrinking, since nothing here references it directly.
 */
@Keep
class PilotEpisodeResponse : SingleResponse<PilotEpisode>()
