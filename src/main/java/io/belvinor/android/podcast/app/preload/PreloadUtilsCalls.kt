package io.belvinor.android.podcast.app.preload

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/*
 * Call forms of the extensions in PreloadUtils.kt, for callers that pass the receiver first.
 */

fun onScrolledToEnd(recyclerView: RecyclerView, block: () -> Unit) =
    recyclerView.onScrolledToEnd(block)

fun preloadEpisodes(episodes: List<EpisodeWrapper>) =
    episodes.preloadEpisodes()
