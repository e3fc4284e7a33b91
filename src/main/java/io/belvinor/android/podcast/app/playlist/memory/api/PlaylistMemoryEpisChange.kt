/*
 * One change to the in-memory playlist. It carries the change type, an untyped sender and the
 * episode wrappers affected.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

data class PlaylistMemoryEpisChange(
    val event: ChangeType,
    val sender: Any?,
    val epiWrappers: List<EpisodeWrapper>
) {

    enum class ChangeType {
        ADD,
        REMOVE,
        MOVE,
        CLEAR,
        CLEAR_CACHE,
        EXPIRED,
        REFRESH_DATA,
        GET_FROM_DB;

        /**
         * True only for ADD, REMOVE, MOVE and CLEAR. CLEAR_CACHE, EXPIRED, REFRESH_DATA and
         * GET_FROM_DB give false.
         */
        val isListChange: Boolean
            get() = listChangeTypes.contains(this)

        companion object {

            private val listChangeTypes = listOf(
                ADD,
                REMOVE,
                MOVE,
                CLEAR
            )
        }

    }
}
