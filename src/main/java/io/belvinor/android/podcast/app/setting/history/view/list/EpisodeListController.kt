/*
 * Builds the episode list inside a RecyclerRefreshBinding. setupList configures an RvBuilder for
 * EpisodeWrapper items with a title getter, an EpisodeLoader, the pull-to-refresh layout and the
 * view-holder setup from EpisodeListConfigurator. It then calls make() and takes the model's
 * requester. That requester is passed to bindEpisodeCollect together with the binding's context
 * and a progress source.
 */
package io.belvinor.android.podcast.app.setting.history.view.list

import io.belvinor.android.podcast.app.binding.RecyclerRefreshBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.i.a.b.bindEpisodeCollect
import io.belvinor.android.podcast.app.user.history.model.EpisodeLoader
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder

/**
 * Selects the loader source: true loads from cache, false does not.
 */
class EpisodeListController(private val finished: Boolean) {
    fun bind(binding: RecyclerRefreshBinding) {
        setupList(binding)
    }

    private fun setupList(binding: RecyclerRefreshBinding) {
        val store = RvBuilder(EpisodeWrapper::class.java, binding.recyclerView).apply {
            model {
                setTitleGetter(EpisodeTitleMapper)
                setModel(
                    EpisodeLoader(
                        fromCache = finished
                    )
                )
            }
            list {
                setRefreshLayout(binding.refreshLayout)
            }
            viewHolder(EpisodeListConfigurator)
        }.make().model.requester
        // The source relies entirely on the interface's default behaviour
        bindEpisodeCollect(binding.context, store, object : EpisodeProgressSource {})
    }
}
