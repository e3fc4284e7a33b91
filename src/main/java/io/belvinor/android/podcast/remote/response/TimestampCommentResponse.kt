/*
 * Binds ListResponse to TimestampComment items; it carries no @Keep annotation.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.TimestampComment

class TimestampCommentResponse : ListResponse<TimestampComment>()
