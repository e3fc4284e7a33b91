/*
 * A response with one flag, showProfileCompletionGuide, which defaults to false.
 */
package io.belvinor.android.podcast.remote.response

class ProfileCompletionGuideResponse(
    var showProfileCompletionGuide: Boolean = false
) : RemoteHttpResponse()
