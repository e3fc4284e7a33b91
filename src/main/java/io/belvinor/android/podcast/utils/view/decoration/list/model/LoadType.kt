/*
 * Enumerates the three load kinds a list distinguishes: refresh, load more and load before.
 */
package io.belvinor.android.podcast.utils.view.decoration.list.model

enum class LoadType {
    REFRESH, LOAD_MORE, LOAD_BEFORE,
}
