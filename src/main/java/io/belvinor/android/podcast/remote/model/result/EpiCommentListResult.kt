/*
 * Holds a list of comments with an Int count and two nullable keys of any type, one for loading
 * earlier comments and one for loading more.
 */
package io.belvinor.android.podcast.remote.model.result

import io.belvinor.android.podcast.remote.model.Comment

data class EpiCommentListResult(
    val comments: List<Comment>,
    val loadBeforeKey: Any?,
    val loadMoreKey: Any?,
    val count: Int
)
