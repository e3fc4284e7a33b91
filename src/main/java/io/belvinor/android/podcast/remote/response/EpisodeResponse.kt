/*
 * SingleResponse typed to Episode; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Episode

@Keep
class EpisodeResponse : SingleResponse<Episode>()
