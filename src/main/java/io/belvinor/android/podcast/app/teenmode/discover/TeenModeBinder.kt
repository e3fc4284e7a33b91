/*
 * Assembles the teen-mode discovery screen on a RefreshRecyclerBinding and returns a
 * TeenModePresenter as its listener. bind first sets up the status-bar padding and striped
 * background. It then builds the episode list with RvBuilder, which loads pages from
 * TeenModeApi.getDiscoveryFeed. Next it creates a TeenModeViewImpl. Last, it attaches a
 * HeaderScrollController whose callbacks drive that view's bar and the background position. The
 * view has to exist before bindRefresh, because the scroll callbacks call into it.
 */
package io.belvinor.android.podcast.app.teenmode.discover

import androidx.core.view.isVisible
import io.belvinor.android.podcast.app.binding.RefreshRecyclerBinding
import io.belvinor.android.podcast.app.binding.TeenModeDiscoverEpiBinding
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverHeaderBinding
import io.belvinor.android.podcast.app.subscribe.feed.HeaderScrollController
import io.belvinor.android.podcast.app.discover.holder.HeaderViewHolder
import io.belvinor.android.podcast.app.teenmode.contract2.TeenModeListener
import io.belvinor.android.podcast.app.teenmode.contract2.TeenModeView
import io.belvinor.android.podcast.app.teenmode.item.TeenModeItem
import io.belvinor.android.podcast.app.teenmode.presenter2.TeenModePresenter
import io.belvinor.android.podcast.app.episodeitem.EpisodeViewHolder
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodePage
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.TeenModeApi
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.ktx.view.visibleIf
import io.belvinor.android.sdk.ktx.view.updateMargins
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable

class TeenModeBinder {

    /**
     * The list holds a TeenModeItem header and EpisodeWrapper rows with stable ids. The second
     * factory inflates the header with its search entry hidden, and the first factory inflates
     * episode rows.
     */
    private fun bindList(binding: RefreshRecyclerBinding) = binding.recyclerView.run {
        RvBuilder(EpisodeWrapper::class.java, this)
            .apply {
                model {
                    setHeader(TeenModeItem())
                    setTitleGetter { it.getEid() }
                    // The builder's argument is passed straight to getDiscoveryFeed, and
                    // wrapEpisodePage converts the response into an episode page.
                    setListFunction { TeenModeApi.getDiscoveryFeed(it).wrapEpisodePage() }
                }
                vh {
                    enableStableIds()
                    setSecondFactory {
                        ViewHolderDiscoverHeaderBinding
                            .inflate(it.inflater, it, false)
                            .apply { laySearchEntry.isVisible = false }
                            .let(::HeaderViewHolder)
                    }
                    setFirstFactory {
                        TeenModeDiscoverEpiBinding
                            .inflate(it.inflater, it, false)
                            .let { b ->
                                EpisodeViewHolder(b)
                            }
                    }
                }
                rv {
                    // This is the same refresh layout that TeenModeViewImpl.reset starts, so reset
                    // reloads this list.
                    refreshLayout = binding.layRefresh
                }
            }
            .make()
    }

    private fun bindRefresh(binding: RefreshRecyclerBinding, view: TeenModeView) {
        with(binding) {
            // The first lambda returns the header's count only for the child that is a
            // HeaderViewHolder, and null for every other row.
            HeaderScrollController().bind(
                recyclerView,
                {
                    (recyclerView.getChildViewHolder(it) as? HeaderViewHolder)?.getCount()
                },
                { view.setBarVisible(it.not()) },
                {
                    // Int.MIN_VALUE is treated as no position: visibleIf gets false for it, and y
                    // is assigned only when visibleIf returns non-null.
                    vBackground.visibleIf { it != Int.MIN_VALUE }?.y = it.toFloat()
                }
            )
        }
    }

    private fun bindBackground(binding: RefreshRecyclerBinding) {
        binding.rootLayout.setPaddingToStatusBar()
        // inv() is bitwise NOT, giving -(height + 1). For a 72px status bar the top margin is -73,
        // so the background starts one pixel above the status-bar padding set on rootLayout.
        binding.vBackground.updateMargins(top = binding.context.getStatusBarHeight().inv())
        binding.vBackground.background = StripeDrawable()
    }

    fun bind(binding: RefreshRecyclerBinding): TeenModeListener {
        bindBackground(binding)
        bindList(binding)
        val view = TeenModeViewImpl(binding)
        bindRefresh(binding, view)
        return TeenModePresenter(view)
    }
}
