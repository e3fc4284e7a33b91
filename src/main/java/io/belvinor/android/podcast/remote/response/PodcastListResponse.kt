/*
 * Binds the generic ListResponse to Podcast items; @Keep stops code shrinking from removing it.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.Podcast

@Keep
class PodcastListResponse : ListResponse<Podcast>()
