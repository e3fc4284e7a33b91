/*
 * Helpers that run a block after a RecyclerView stops scrolling, only while the network is
 * available, and that pass each episode in a list to PreloadManager.
 */
package io.belvinor.android.podcast.app.preload

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.NetworkUtils
import io.belvinor.android.podcast.utils.rx.scheduleAction as scheduleActionDefault
import io.belvinor.android.podcast.utils.view.decoration.addScrollStopListener

/**
 * Registers the block through addScrollStopListener; nothing here checks how far the list has
 * scrolled.
 */
fun RecyclerView.onScrolledToEnd(block: () -> Unit) {
    addScrollStopListener {
        runIfDebug(block)
    }
}

fun runIfDebug(block: () -> Unit) {
    // Without network the block is dropped, not deferred; otherwise scheduleAction runs it.
    if (!NetworkUtils.isNetworkAvailable()) {
        return
    }
    scheduleActionDefault { block() }
}

fun List<EpisodeWrapper>.preloadEpisodes() {
    // Repeated sources are filtered inside PreloadManager, so passing the same list twice is
    // harmless.
    forEach {
        PreloadManager.preload(it)
    }
}
