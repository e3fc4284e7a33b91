/*
 * Sends a share record to ShareApi for comments, podcasts and episodes; other types or a missing
 * id are skipped.
 */
package io.belvinor.android.podcast.app.singleton.event

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.remote.api.ShareApi

fun reportContent(id: String?, type: ContentType?) {
    val typeStr: String? = when (type) {
        ContentType.COMMENT -> "COMMENT"
        ContentType.PODCAST -> "PODCAST"
        ContentType.EPISODE -> "EPISODE"
        else -> null
    }
    if (typeStr != null && id != null) {
        // The request is started and its result is not observed.
        ShareApi.createShare(id, typeStr).subscribe()
    }
}
