/*
 * Binds ListResponse to Podcast items, parallel to PodcastListResponse but a distinct type.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.Podcast

@Keep
class UserOwnedPodcastListResponse : ListResponse<Podcast>()
