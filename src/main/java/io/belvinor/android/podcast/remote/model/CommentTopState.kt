/*
 * Carries one flag saying whether the maximum pin limit is reached, false by default.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class CommentTopState(
    var hasReachedMaxPinLimit: Boolean = false
)
