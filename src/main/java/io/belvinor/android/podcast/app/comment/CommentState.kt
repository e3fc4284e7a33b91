/*
 * Mutable holder for a sort option, content text and a checked flag with its change callback.
 */
package io.belvinor.android.podcast.app.comment

import io.belvinor.android.podcast.remote.api.CommentApi.CommentSort

class CommentState {
    var requestOption: CommentSort? = null
    var content: String? = null
    var checked = false
    var onCheckedChanged: ((Boolean) -> Unit)? = null
}
