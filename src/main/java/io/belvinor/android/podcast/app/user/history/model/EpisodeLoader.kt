/*
 * Loads one page of history episodes: when fromCache is true it calls listFinishedHistory,
 * otherwise listPlayedHistory, passing the page argument through unchanged, then wraps the result
 * with wrapHistoryEpisodePage.
 */
package io.belvinor.android.podcast.app.user.history.model

import io.belvinor.android.podcast.model.convert.rx.wrapHistoryEpisodePage
import io.belvinor.android.podcast.remote.api.HistoryApi
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

class EpisodeLoader(private val fromCache: Boolean) : PageLoader<EpisodeWrapper> {
    override fun loadPage(arg: Any?) = HistoryApi.run {
        if (fromCache) listFinishedHistory(arg) else listPlayedHistory(arg)
    }.wrapHistoryEpisodePage()
}
