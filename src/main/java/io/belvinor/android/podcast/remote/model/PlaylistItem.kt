/*
 * Pairs a nullable Episode with a Long progress that starts at zero.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class PlaylistItem(var episode: Episode? = null, var progress: Long = 0)
