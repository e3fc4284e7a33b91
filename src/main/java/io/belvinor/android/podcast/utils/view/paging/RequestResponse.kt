package io.belvinor.android.podcast.utils.view.paging

/**
 * [RequestResponse] 用于[DataRequest]返回Response
 */
data class RequestResponse<T>(
    val list: List<T>,
    val loadBeforeKey: Any?,
    val loadMoreKey: Any?
)
