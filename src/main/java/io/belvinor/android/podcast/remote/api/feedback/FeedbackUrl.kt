package io.belvinor.android.podcast.remote.api.feedback

import io.belvinor.android.podcast.remote.http.feedbackUrl

/**
 * The path on the feedback host.
 */
fun String.toFeedbackUrl(): String = feedbackUrl
