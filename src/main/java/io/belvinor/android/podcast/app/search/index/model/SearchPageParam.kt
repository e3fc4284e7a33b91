/*
 * Immutable options for the search page; every field has a default, so callers may omit any of
 * them.
 */
package io.belvinor.android.podcast.app.search.index.model

import io.belvinor.android.podcast.remote.model.Presupposition

data class SearchPageParam(
    val layoutAnimation: Boolean = false,
    val searchHint: String = "",
    val presuppositions: List<Presupposition> = emptyList(),
)
