/*
 * Sets up the listen-time screen from its binding: action bar padding, title and back button,
 * header fonts, two tabs, and a pager with a seven-day page and an all-time page. setupView
 * returns the seven-day fragment, or null if no fragment manager could be reached; in that case
 * the header presenter is never created. Tabs are added before the pager is bound to the tab
 * layout, and both list seven-day first, so tab and page positions match.
 */
package io.belvinor.android.podcast.app.listentime.view

import android.os.Bundle
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ListenTimeBinding
import io.belvinor.android.podcast.app.mileage.contract2.MileageHeaderPresenter
import io.belvinor.android.podcast.app.mileage.presenter2.MileageHeaderPresenterImpl
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.rxbinding.getFragment
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.view.tabpager.TabPagerAdapter
import io.belvinor.android.podcast.utils.view.viewpager.bindTabLayout
import io.belvinor.android.podcast.utils.view.tab2.createTab
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as dimenPx
import com.jakewharton.rxbinding3.view.clicks

class ListenTimeViewInitializer {

    fun setup(binding: ListenTimeBinding) {
        setupView(binding)
            ?.let { pageFragment ->
                val headerView = ListenTimeHeaderView(binding, pageFragment)
                // The header presenter is held only by the listener closure below.
                val presenter: MileageHeaderPresenter = MileageHeaderPresenterImpl(headerView)

                // Only the seven-day fragment is returned, so only its colors drive the header.
                pageFragment.setPageListener { color ->
                    presenter.onThemeColorChanged(color)
                }
            }
    }

    private fun setupTabs(viewBinding: ListenTimeBinding) {
        viewBinding.listenTimeHeader.layTab.run {
            addTab(createTab("过去七天"))
            addTab(createTab("全部"))
        }
    }

    private fun setupView(viewBinding: ListenTimeBinding): ListenTimeFragment? {
        // addTopPadding receives the action bar height resource converted to pixels.
        viewBinding.actionBar.root.addTopPadding(
            viewBinding.getContext().dimenPx(R.dimen.action_bar_height)
        )
        viewBinding.actionBar.tvTitle.setText(R.string.title_listen_time)
        viewBinding.actionBar.ivBack.clicks()
            .doOnNext {
                // getActivity can yield null, in which case the click does nothing.
                viewBinding.getActivity()?.finish()
            }
            .subscribe()

        // The hour and minute counters both use the Barlow medium typeface.
        listOf(viewBinding.listenTimeHeader.tvHour, viewBinding.listenTimeHeader.tvMin)
            .forEach { tv ->
                tv.typeface = BarlowTypeface.getBarlowMedium(viewBinding.getContext())
            }

        setupTabs(viewBinding)
        val fragment=setupPager(viewBinding)
        viewBinding.viewPager.bindTabLayout(viewBinding.listenTimeHeader.layTab)
        return fragment
    }

    private fun setupPager(viewBinding: ListenTimeBinding): ListenTimeFragment? {
        // If no fragment manager is reachable, no adapter is set and null is returned.
        return viewBinding.getFragment()
            ?.supportFragmentManager
            ?.let { fragmentManager ->
                val pagerAdapter = TabPagerAdapter<ListenTimeFragment>(fragmentManager)
                // Only this page gets arguments; the fragment reads the seven_days flag in
                // onCreateView.
                val sevenFragment = ListenTimeFragment().apply {
                    val bundle = Bundle().also {
                        it.putBoolean("seven_days", true)
                    }
                    arguments = bundle
                }
                val allFragment = ListenTimeFragment()
                pagerAdapter.addFragment(sevenFragment, "seven")
                pagerAdapter.addFragment(allFragment, "all")
                viewBinding.viewPager.adapter = pagerAdapter
                // With two pages this evaluates to 1, so the off-screen page stays alive and
                // neither fragment is destroyed when switching tabs.
                viewBinding.viewPager.offscreenPageLimit = pagerAdapter.count - 1
                // Returned so the caller can subscribe to its theme color changes.
                sevenFragment
            }
    }
}
