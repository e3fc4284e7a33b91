/*
 * Wires the listening-history screen onto an already inflated ListeningHistoryBinding. bind runs
 * five steps in a fixed order: action-bar padding and the play bar, two tabs, a ViewPager holding
 * two ListeningHistoryFragment pages, linking the pager to the tab layout, and the back button.
 * The binder keeps no state of its own. Every step reads what it needs from the binding, and the
 * context and activity come from binding extension helpers.
 */
package io.belvinor.android.podcast.app.setting.history.view

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ListeningHistoryBinding
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.app.setting.history.view.list.ListeningHistoryFragment
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getFragmentActivity
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.view.tabpager.TabPagerAdapter
import io.belvinor.android.podcast.utils.view.viewpager.bindTabLayout
import io.belvinor.android.podcast.utils.view.tab2.createTab
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as dimenPx
import io.belvinor.android.sdk.ktx.dimen.dp2px

class ListeningHistoryBinder {

    fun bind(binding: ListeningHistoryBinding) {
        // Tabs and pages are created before setupTabs links them, so the link sees both the tabs
        // and the adapter.
        setupLayout(binding)
        addTabs(binding)
        setupPager(binding)
        setupTabs(binding)
        bindBackButton(binding)
    }

    private fun setupLayout(binding: ListeningHistoryBinding) {
        binding.actionBar.addTopPadding(binding.context.dimenPx(R.dimen.action_bar_height))
        PlayBarFactory().create(
            rlPlaylistHost = binding.contentRoot,
            barContainer = binding.playBarLayout,
            edgeOffsetDp = binding.context.dp2px(3).toFloat()
        )
    }

    private fun addTabs(binding: ListeningHistoryBinding) {
        binding.tabLayout.apply {
            // Tabs are added in the same order as the pages in setupPager: first the finished
            // list, then all records.
            binding.tabLayout.addTab(createTab("已听完"))
            binding.tabLayout.addTab(createTab("全部记录"))
        }
    }

    private fun setupPager(binding: ListeningHistoryBinding) {
        // If the binding's activity can't be resolved as a FragmentActivity, the pager gets no
        // adapter and stays empty.
        binding.getFragmentActivity()?.let {
            val adapter = TabPagerAdapter<ListeningHistoryFragment>(it.supportFragmentManager)
            adapter.addFragment(ListeningHistoryFragment(true), "finished")
            adapter.addFragment(ListeningHistoryFragment(), "all")
            binding.viewPager.adapter = adapter
            // With the two fragments added above this is 1, so the pager keeps the other page
            // alive instead of destroying it when it goes off screen.
            binding.viewPager.offscreenPageLimit = adapter.count - 1
        }
    }

    private fun setupTabs(binding: ListeningHistoryBinding) {
        binding.viewPager.bindTabLayout(binding.tabLayout)
    }

    @SuppressLint("CheckResult")
    private fun bindBackButton(binding: ListeningHistoryBinding) {
        // Each back-button click finishes the hosting activity. When getActivity yields null, the
        // click does nothing.
        binding.backButton.clicks().subscribe { finishActivity(binding) }
    }

    private fun finishActivity(binding: ListeningHistoryBinding) {
        binding.getActivity()?.finish()
    }
}
