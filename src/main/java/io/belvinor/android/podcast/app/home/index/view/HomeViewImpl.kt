/*
 * Implements HomeView on top of the home binding and turns presenter calls into view changes.
 * These include pager tab selection, unread dot visibility, routing to the guide page and showing
 * the upgrade dialog. The shown-events stream emits when the pager detaches from its window.
 * refreshTab acts on whichever page is currently displayed, if it implements HomeCallback.
 */
package io.belvinor.android.podcast.app.home.index.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.podcast.cosmos.R
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.detaches
import io.belvinor.android.podcast.app.binding.ActivityHomeBinding
import io.belvinor.android.podcast.app.main.home.HomeCallback
import io.belvinor.android.podcast.app.main.home.contract.HomeView
import io.belvinor.android.podcast.app.upgrade.tip.dialog.UpgradeTipDialog
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.tabpager.TabPagerAdapter
import io.belvinor.android.podcast.utils.view.tabpager.getFragmentAt
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.podcast.widget.NonScrollViewPager
import io.reactivex.Observable
import router.startRouter

@SuppressLint("CheckResult")
internal class HomeViewImpl(private val binding: ActivityHomeBinding) : HomeView {

    private val rootLayout: RelativeLayout = binding.contentLayout
    private val viewPager: NonScrollViewPager = binding.viewPager
    private val tabLayout: TabLayout = binding.tabLayout

    private val pageSubject: Observable<Unit>

    override fun showContent() {
        binding.getContext().startRouter("cosmos://page.cos/guide")
    }

    override fun setGuideHidden(hidden: Boolean) {
        rootLayout.visibility = if (hidden) View.VISIBLE else View.GONE
    }

    override fun shownEvents(): Observable<Unit> {
        return pageSubject
    }

    override fun selectTab(index: Int) {
        // Switches pages without the scroll animation.
        viewPager.setCurrentItem(index, false)
    }

    init {
        // Assigned in init, after the viewPager property above is initialised, since initialisers
        // run in declaration order.
        pageSubject = viewPager.detaches()
    }

    override fun setUnreadVisible(visible: Boolean) {
        // Looks for the unread dot in the third tab's custom view. In teen mode only two tabs
        // exist, so getTabAt returns null and nothing changes.
        val iv = tabLayout.getTabAt(2)?.customView?.findViewById<ImageView>(R.id.ivUnread)
        iv?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun doWithHomePager(action: (HomeCallback) -> Unit) {
        // Silently does nothing unless the adapter is a TabPagerAdapter, a fragment exists at the
        // current item, and that fragment implements HomeCallback.
        val adapter = viewPager.adapter as? TabPagerAdapter<*> ?: return
        val fragment = adapter.getFragmentAt(viewPager.currentItem) ?: return
        if (fragment !is HomeCallback) return
        action.invoke(fragment)
    }

    override fun refreshTab(index: Int) {
        // Haptic feedback plays only when doWithHomePager finds a HomeCallback page to refresh.
        doWithHomePager {
            it.onHomeShown()
            viewPager.performHaptic()
        }
    }

    override fun showGuide() {
        UpgradeTipDialog().show(binding.getContext())
    }
}
