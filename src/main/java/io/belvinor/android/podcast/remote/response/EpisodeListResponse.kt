/*
 * Open ListResponse of Episode, so subclasses such as EpisodePlayedResponse can extend it.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Episode

@Keep
open class EpisodeListResponse : ListResponse<Episode>()
