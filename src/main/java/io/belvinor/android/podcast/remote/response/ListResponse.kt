/*
 * Base for list responses: data starts as an empty ArrayList and loadMoreKey starts as an untyped
 * null.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

@Keep
open class ListResponse<T> : RemoteHttpResponse() {

    var data: List<T> = ArrayList()
    var loadMoreKey: Any? = null
}
