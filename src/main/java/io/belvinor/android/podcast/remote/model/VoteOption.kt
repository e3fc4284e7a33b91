/*
 * Holds one poll option with its count, percentage and whether the viewer chose it.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class VoteOption(
        val id: String? = null,
        val text: String? = null,
        val count: Int = 0,
        val percent: Float = 0f,
        val isViewerChosen: Boolean
)
