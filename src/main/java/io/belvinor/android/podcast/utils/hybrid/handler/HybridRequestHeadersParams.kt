/*
 * Request options from the page; forceRefresh is false when not given.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

@Keep
class HybridRequestHeadersParams(
    /**
     * 是否强制刷新
     */
    val forceRefresh: Boolean = false
)
