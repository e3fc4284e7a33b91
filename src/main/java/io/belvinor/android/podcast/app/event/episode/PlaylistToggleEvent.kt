/*
 * Carries an add flag with the ids in eids that it applies to.
 */
package io.belvinor.android.podcast.app.event.episode

data class PlaylistToggleEvent(
    val add: Boolean,
    val eids: List<String>
)
