/*
 * A thin holder that creates one EpisodeListController for the finished flag and forwards bind to
 * it.
 */
package io.belvinor.android.podcast.app.setting.history.view.list

import io.belvinor.android.podcast.app.binding.RecyclerRefreshBinding

class EpisodeListPresenter(finished: Boolean) {
    private val controller = EpisodeListController(finished)

    fun bind(binding: RecyclerRefreshBinding) {
        controller.bind(binding)
    }
}
