/*
 * BillboardPageFactory builds the pager, list view and presenter for one billboard list binding
 * and wires them together. create builds all three objects first, because bindRequester needs the
 * pager and the presenter together. bindRequester builds a generic adapter that maps each item
 * class to its own view holder. It forwards item changes to the presenter and turns horizontal
 * scrolling into page selection on the pager. Reaching the end triggers a refresh. The adapter is
 * then handed to the list view, and the presenter gets a provider that reads the currently visible
 * episodes. Mark-read binding is applied last.
 */
package io.belvinor.android.podcast.app.explore.rank.billboard.view2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.BillboardEpisodeItemBinding
import io.belvinor.android.podcast.app.binding.BillboardListBinding
import io.belvinor.android.podcast.app.binding.BillboardPodcastItemBinding2
import io.belvinor.android.podcast.app.binding.VhBillboardTitleBinding
import io.belvinor.android.podcast.app.preload.onScrolledToEnd
import io.belvinor.android.podcast.app.billboard.page.toplist.contract.TopListPageView
import io.belvinor.android.podcast.app.billboard.page.toplist.contract.TopListPresenter
import io.belvinor.android.podcast.app.billboard.page.toplist.contract.TopListView
import io.belvinor.android.podcast.app.billboard.page.toplist.impl.EpisodeListItem
import io.belvinor.android.podcast.app.billboard.page.toplist.impl.PodcastListItem
import io.belvinor.android.podcast.app.billboard.page.toplist.impl.TopListHeaderItem
import io.belvinor.android.podcast.app.billboard.page.toplist.impl.TopListViewImpl
import io.belvinor.android.podcast.app.billboard.presenter.BillboardPresenter
import io.belvinor.android.podcast.app.billboard.view2.BillboardPager
import io.belvinor.android.podcast.app.billboard.view2.TipMoreViewHolder
import io.belvinor.android.podcast.app.billboard.view2.TopListPodcastViewHolder
import io.belvinor.android.podcast.app.billboard.view2.TopListRankViewHolder
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.decoration.bindMarkRead
import io.belvinor.android.podcast.utils.view.adapter.builder.createGeneric as makeNoStatus
import io.belvinor.android.podcast.utils.view.decoration.getVisibleIndices
import io.belvinor.android.widget.markread.MarkReadRecyclerView

class BillboardPageFactory {

    private fun setupLayout(binding: BillboardListBinding) {
        binding.root.bindMarkRead(binding.rvBillboards)
    }

    private fun bindRequester(
        targetView: MarkReadRecyclerView,
        presenter: TopListPresenter,
        pageView: TopListPageView,
        listView: TopListView
    ) {
        // The value handed on as the adapter is the builder's model.requester, not the builder
        // itself.
        val mAdapter = makeNoStatus<Any>(targetView) {
            model {
                setRequesterBlock {
                    // Every change passes the whole item list to showItems, which recounts the
                    // header rows into the page count.
                    it.callbacks().onItemsChanged {
                        pageView.showItems(it)
                    }
                }
            }
            vh {
                enableRefresh()
                // Header rows get pageView::showTitle as their callback, which opens the URL for
                // that category.
                addCreator(TopListHeaderItem::class.java) {
                    val vhBinding = VhBillboardTitleBinding.inflate(it.inflater, it, false)
                    TipMoreViewHolder(vhBinding, pageView::showTitle)
                }
                addCreator(EpisodeListItem::class.java) {
                    val vhBinding =
                        BillboardEpisodeItemBinding.inflate(it.inflater, it, false)
                    TopListRankViewHolder(vhBinding)
                }
                addCreator(PodcastListItem::class.java) {
                    val vhBinding =
                        BillboardPodcastItemBinding2.inflate(it.inflater, it, false)
                    TopListPodcastViewHolder(vhBinding)
                }
            }
            rv {
                disableDefaultConfig()
                addDefaultSnapHelper()
                setScrollListener {
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        // reports the edge item in scroll direction once its center is inside the list
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                            // Scrolling left (dx < 0) checks the first visible item. Any other dx,
                            // including 0, checks the last visible item.
                            val position = if (dx < 0) {
                                layoutManager.findFirstVisibleItemPosition()
                            } else {
                                layoutManager.findLastVisibleItemPosition()
                            }
                            val child = layoutManager.findViewByPosition(position) ?: return
                            // If a child spans 300 to 700 px, its center is 500. In a list 1080 px
                            // wide that page is selected, but a center of 1100 would not select
                            // it.
                            val centerX = (child.right + child.left) / 2
                            if (0 < centerX && centerX < recyclerView.width) {
                                // presenter here is the BillboardPager passed in by create.
                                presenter.selectPageAt(position)
                            }
                        }
                    })
                }
                // A refresh preloads episodes through the provider set below, so only the episodes
                // visible at that moment are preloaded.
                onScrolledToEnd(targetView) {
                    pageView.refresh()
                }
            }
        }.model.requester
        listView.setAdapter(mAdapter)
        pageView.setEpisodeProvider {
            // The provider is evaluated again on each call. Indices beyond the adapter's items, or
            // rows that are not EpisodeListItem, are skipped.
            targetView.getVisibleIndices().mapNotNull {
                mAdapter.items.getOrNull(it) as? EpisodeListItem
            }.map { it.wrapper }
        }
    }

    fun create(binding: BillboardListBinding): TopListPageView {
        val mViewer = BillboardPager(binding)
        val mListView = TopListViewImpl()
        // mViewer fills both the pager role and the TopListPresenter parameter, and mPresenter is
        // returned as the TopListPageView.
        val mPresenter = BillboardPresenter(mViewer, mListView)
        bindRequester(binding.rvBillboards, mViewer, mPresenter, mListView)
        setupLayout(binding)
        return mPresenter
    }
}
