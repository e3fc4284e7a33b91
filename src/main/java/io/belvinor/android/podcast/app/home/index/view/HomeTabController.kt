/*
 * Builds the home screen's tabs and pages, then wires them to an UnreadBadgePresenter, which bind
 * returns. Teen mode, read once per bind, decides the set. Outside teen mode there are discover,
 * inbox and personal; in teen mode there are only the teen discover and teen personal pages.
 * addTabs and setupAdapter must add items in the same order so that tab positions match pager
 * pages, and setupPager links the two. Tab selections reach the presenter by position.
 */
package io.belvinor.android.podcast.app.home.index.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import com.google.android.material.tabs.TabLayout
import io.belvinor.android.podcast.app.binding.ActivityHomeBinding
import io.belvinor.android.podcast.app.binding.HomeTabBarBinding
import io.belvinor.android.podcast.app.subscribe.feed.DiscoverFragment
import io.belvinor.android.podcast.app.main.home.contract.HomePresenter
import io.belvinor.android.podcast.app.main.home.presenter.UnreadBadgePresenter
import io.belvinor.android.podcast.app.episodeinbox.EpisodeInboxFragment
import io.belvinor.android.podcast.app.mine.profile.PersonalFragment
import io.belvinor.android.podcast.app.teenmode.discover.TeenModeFragment
import io.belvinor.android.podcast.app.teenmode.personal.TeenModePersonalFragment
import io.belvinor.android.podcast.app.teenmode.TeenModeManager
import io.belvinor.android.podcast.app.recommend.presenter2.SubscribeCallbacks
import io.belvinor.android.podcast.utils.rxbinding.getFragmentActivity
import io.belvinor.android.podcast.utils.view.getViewInflater
import io.belvinor.android.podcast.utils.view.tabpager.TabPagerAdapter
import io.belvinor.android.podcast.utils.view.viewpager.bindTabLayout
import io.belvinor.android.podcast.utils.view.tab.listener.TabSelectionCallback

internal class HomeTabController {

    /**
     * 绑定控制器, 并返回一个 [HomePresenter].
     */
    fun bind(binding: ActivityHomeBinding): HomePresenter {
        // Read a single time so that tabs and pages follow the same value.
        val isTeenModeEnabled = TeenModeManager.isTeenModeEnabled()
        addTabs(binding, isTeenModeEnabled)
        setupAdapter(binding, isTeenModeEnabled)

        setupPager(binding)
        val view = HomeViewImpl(binding)
        val presenter = UnreadBadgePresenter(view)
        bindListener(binding, presenter)
        return presenter
    }

    private fun bindListener(binding: ActivityHomeBinding, presenter: HomePresenter) {
        binding.tabLayout.addOnTabSelectedListener(object : TabSelectionCallback {
            // Set only by reselection: true when the most recently reselected tab was position 0,
            // false when it was any other.
            private var wasFirstSelected: Boolean = false
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onPageSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Marks subscriptions ready when leaving position 1, which is the inbox outside
                // teen mode. This happens only if the last reselected tab was the first one.
                if (wasFirstSelected) {
                    if (tab.position == 1) {
                        SubscribeCallbacks.markReady()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                wasFirstSelected = tab.position == 0
            }
        })
    }

    private fun setupPager(binding: ActivityHomeBinding) {
        binding.viewPager.bindTabLayout(binding.tabLayout)
    }

    private fun setupAdapter(binding: ActivityHomeBinding, teen: Boolean) {
        // Without a FragmentActivity no adapter is set, so the tabs have no pages behind them.
        val activity = binding.getFragmentActivity() ?: return
        val adapter = TabPagerAdapter<Fragment>(activity.supportFragmentManager)
        if (teen) {
            adapter.addFragment(TeenModeFragment(), "teenModeDiscover")
        } else {
            adapter.addFragment(DiscoverFragment(), "discover")
        }
        if (!teen) {
            adapter.addFragment(EpisodeInboxFragment(), "inbox")
        }
        if (teen) {
            adapter.addFragment(TeenModePersonalFragment(), "teenModePersonal")
        } else {
            adapter
                .addFragment(PersonalFragment(), "personal")
        }
        // Keeps every page in memory. With 3 pages the limit is 2, so no fragment is torn down
        // while switching; in teen mode there are 2 pages and the limit is 1.
        binding.viewPager.offscreenPageLimit = adapter.count - 1
        binding.viewPager.adapter = adapter
    }

    private fun addTabs(binding: ActivityHomeBinding, teen: Boolean) {
        binding.tabLayout.addTab(binding.tabLayout.createTab(R.drawable.ic_tab_bar_discover, R.string.discover))
        if (!teen) {
            binding.tabLayout.addTab(binding.tabLayout.createTab(R.drawable.ic_tab_bar_inbox, R.string.tab_subscribe))
        }
        binding.tabLayout.addTab(binding.tabLayout.createTab(R.drawable.ic_tab_bar_user, R.string.personal))
    }

    private fun TabLayout.createTab(@DrawableRes icon: Int, @StringRes title: Int): TabLayout.Tab {
        val tab = newTab()
        // Inflated with this TabLayout as parent for layout params but not attached; the tab takes
        // the view through customView.
        val bar = HomeTabBarBinding.inflate(getViewInflater(), this, false)
        bar.ivIcon.setImageResource(icon)
        bar.tvTitle.setText(title)
        tab.customView = bar.root
        return tab
    }
}
