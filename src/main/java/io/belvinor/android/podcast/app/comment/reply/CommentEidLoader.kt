/*
 * Fetches progress for an id from eidSingleFunc and shows the first value on the editor view
 * through showError, formatted as a duration. load chains the id into
 * EpisodeProgressLoader.getProgress and then subscribes.
 */
package io.belvinor.android.podcast.app.comment.reply

import io.reactivex.Single
import io.belvinor.android.podcast.app.comment.CommentEditorView
import io.belvinor.android.podcast.app.episode.progress.EpisodeProgressLoader
import io.belvinor.android.podcast.utils.time.formatDuration
import io.belvinor.android.podcast.utils.time.toSeconds

class CommentEidLoader(
    private val view: CommentEditorView,
    private val eidSingleFunc: () -> Single<String>,
) {

    private var lastTime = 0L

    fun load() {
        eidSingleFunc()
            .flatMap(::fetchByEid)
            .doOnSuccess(::onEidResult)
            .subscribe()
    }

    private fun fetchByEid(eid: String) = EpisodeProgressLoader.getProgress(eid)

    /**
     * Runs only on success, and each result replaces lastTime with the pair's second value.
     */
    private fun onEidResult(pair: Pair<Long, Long>) {
        val time = pair.first
        lastTime = pair.second
        val text = formatDuration(time.toSeconds())
        view.showError(text)
    }
}
