/*
 * Binds SingleResponse to one RecommendedPodcast; it carries no @Keep annotation.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.RecommendedPodcast

class RecommendedPodcastResponse : SingleResponse<RecommendedPodcast>()
