/*
 * ListResponse of Comment that adds a totalCount of 0 by default and untyped, nullable loadPrevKey
 * and loadNextKey.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.Comment

class EpiCommentListResponse(
    var totalCount: Int = 0,
    var loadPrevKey: Any? = null,
    var loadNextKey: Any? = null
) : ListResponse<Comment>()
