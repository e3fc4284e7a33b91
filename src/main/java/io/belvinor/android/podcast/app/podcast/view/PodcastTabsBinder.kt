/*
 * Fills the podcast page's tab layout and view pager with two fragments in one of two modes and
 * connects them to a paging presenter. bind adds the tab titles, builds a pager adapter from the
 * activity's fragment manager, then links the tab layout to the pager. The mode flag is read by
 * both the title step and the adapter step, so enablePayPodcast must be called before bind for the
 * pay layout to apply. In both modes the presenter's listeners switch pages and reload fragments
 * when it closes or reports progress.
 */
package io.belvinor.android.podcast.app.podcast.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.podcast.view.episodes.EpisodeListFragment
import io.belvinor.android.podcast.app.podcast.view.podcastdetail.PodcastDetailFragment
import io.belvinor.android.podcast.app.podcast.header.view.PodcastDetailViews
import io.belvinor.android.podcast.app.podcast.detail.contract.PagingView
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource
import io.belvinor.android.podcast.app.podcastdetail.fragment.PodcastDetailFragment as PayPodcastIntroFragment
import io.belvinor.android.podcast.utils.rxbinding.getFragmentActivity
import io.belvinor.android.podcast.utils.view.tab2.createTab
import io.belvinor.android.podcast.utils.view.tabpager.TabPagerAdapter
import io.belvinor.android.podcast.utils.view.viewpager.bindTabLayout

class PodcastTabsBinder {

    /**
     * False selects episodes then detail; true selects intro then episodes.
     */
    private var payPodcastMode = false

    private fun bindTabs(views: PodcastDetailViews) {
        bindTabLayout(views.viewPager, views.tabLayout)
    }

    private fun setupEpisodeTabs(
        adapter: TabPagerAdapter<Fragment>,
        pager: ViewPager,
        model: PodcastListenerSource,
        presenter: PagingView
    ) {
        val episodeList = EpisodeListFragment()
            .apply {
                showModel(model)
                attachPresenter(presenter)
                arguments = Bundle()
                    .apply {
                        // Only the normal-mode episode list gets this banner flag.
                        putBoolean("enable_banner", true)
                    }
            }
        adapter.addFragment(episodeList, "episodes")

        PodcastDetailFragment()
            .apply {
                bindPodcast(model)
            }
            .run {
                adapter.addFragment(this, "detail")

                // Index 1 is the detail tab here, since the episode list was added first.
                presenter.addCloseListener {
                    pager.setCurrentItem(1, false)
                    reloadContent()
                }
                presenter.addDoneListener {
                    pager.setCurrentItem(1, false)
                }
                presenter.addProgressListener {
                    episodeList.reload()
                    refreshContent()
                }
            }
    }

    private fun setupPayPodcastTabs(
        adapter: TabPagerAdapter<Fragment>,
        pager: ViewPager,
        model: PodcastListenerSource,
        presenter: PagingView
    ) {
        val payPodcast = PayPodcastIntroFragment()
            .apply { bindModel(model) }
        adapter.addFragment(payPodcast, "payPod")

        val episodeList = EpisodeListFragment()
            .apply {
                setPageName(PageName.PAY_PODCAST_EPISODE_LIST)
                showModel(model)
                attachPresenter(presenter)
            }
        adapter.addFragment(episodeList, "episodes")

        // In pay mode, index 0 is the intro tab, the reverse of the normal layout.
        presenter.addCloseListener {
            pager.setCurrentItem(0, false)
            payPodcast.reloadWebView()
        }

        // Progress reloads the episodes and tears down the intro's web view; a later close reloads
        // it.
        presenter.addProgressListener {
            episodeList.reload()
            payPodcast.destroyWebView()
        }
    }

    private fun addTabTitles(views: PodcastDetailViews) {
        views.tabLayout
            .run {
                // Titles are added in the same order the adapter adds fragments, so each tab label
                // matches its page.
                val names = if (payPodcastMode) listOf("节目介绍", "单集目录") else listOf("单集更新", "节目详情")
                names.forEach {
                    addTab(createTab(it))
                }
            }
    }

    private fun setupAdapter(
        views: PodcastDetailViews,
        model: PodcastListenerSource,
        presenter: PagingView
    ) {
        // With no fragment activity, no adapter is set and the pager stays empty, while bindTabs
        // still links the layout.
        views.raw.getFragmentActivity()
            ?.supportFragmentManager
            ?.let { fm ->
                TabPagerAdapter<Fragment>(fm)
                    .apply {
                        if (payPodcastMode) {
                            setupPayPodcastTabs(this, views.viewPager, model, presenter)
                        } else {
                            setupEpisodeTabs(this, views.viewPager, model, presenter)
                        }
                    }
                    .run {
                        views.viewPager.adapter = this
                        // Both modes add two fragments, so the limit is 1 and the other page stays
                        // alive when off screen.
                        views.viewPager.offscreenPageLimit = count - 1
                    }
            }
    }

    fun bind(model: PodcastListenerSource, presenter: PagingView, views: PodcastDetailViews) {
        addTabTitles(views)
        setupAdapter(views, model, presenter)
        bindTabs(views)
    }

    fun enablePayPodcast(): PodcastTabsBinder {
        return apply {
            payPodcastMode = true
        }
    }
}
