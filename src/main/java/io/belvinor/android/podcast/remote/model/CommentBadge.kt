/*
 * Holds a comment badge's optional icon and tip text, both defaulting to null.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class CommentBadge(
    var icon: BadgeIcon? = null,
    var tip: String? = null
)
