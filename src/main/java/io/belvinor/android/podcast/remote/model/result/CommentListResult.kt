/*
 * Carries a list of comments, an Int count and a nullable key of any type for loading more.
 */
package io.belvinor.android.podcast.remote.model.result

import io.belvinor.android.podcast.remote.model.Comment

data class CommentListResult(
    val comments: List<Comment>,
    val loadMoreKey: Any?,
    val count: Int
)
