/*
 * Episode list response that adds an isRecentPlayedHidden flag, which is false by default.
 */
package io.belvinor.android.podcast.remote.response

class EpisodePlayedResponse(
    var isRecentPlayedHidden: Boolean = false
) : EpisodeListResponse()
