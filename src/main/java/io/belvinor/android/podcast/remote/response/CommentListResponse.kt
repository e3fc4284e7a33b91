/*
 * ListResponse of Comment that adds a totalCount, which is 0 by default.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Comment

@Keep
class CommentListResponse(
    var totalCount: Int = 0
) : ListResponse<Comment>()
