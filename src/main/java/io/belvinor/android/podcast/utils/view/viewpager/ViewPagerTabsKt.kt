/*
 * Links a ViewPager and a TabLayout in both directions and reports page visibility to the tracker.
 * Page selection selects the matching tab, and tab selection jumps the pager. Each side first
 * checks the other's current position, so the two listeners stop after one round. For pagers
 * backed by a FragmentPagerAdapter, page changes and the first layout report the previous fragment
 * as paused and the new one as resumed.
 */
package io.belvinor.android.podcast.utils.view.viewpager

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.belvinor.android.podcast.utils.track.entity.PageState
import io.belvinor.android.podcast.utils.track.entity.fromFragment
import io.belvinor.android.podcast.utils.tracker.track
import io.belvinor.android.podcast.utils.view.tab.listener.TabSelectionCallback

fun ViewPager.bindTabLayout(tabLayout: TabLayout) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (position != tabLayout.selectedTabPosition) {
                // Assumes a tab exists at every page position; a missing tab throws.
                tabLayout.getTabAt(position)!!.select()
            }
        }
    })
    tabLayout.addOnTabSelectedListener(object : TabSelectionCallback {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (this@bindTabLayout.currentItem != tab.position) {
                this@bindTabLayout.setCurrentItem(tab.position, false)
            }
        }
    })
    attachFragmentLifecycle()
}

/**
 * Applies only when the adapter is a FragmentPagerAdapter, so the adapter must be set before this call.
 */
fun ViewPager.attachFragmentLifecycle() {
    (adapter as? FragmentPagerAdapter)?.also { adapter ->
        var currentFragment: Fragment? = null

        // currentFragment is shared by the page and layout listeners, so a repeated report of the
        // same fragment is dropped.
        fun FragmentPagerAdapter.onFragmentSelected(position: Int) {
            val fragment = getItem(position)
            if (fragment != currentFragment) {
                // On the first report no fragment is current yet, so null is passed for the paused
                // entry.
                track(currentFragment?.fromFragment(PageState.PAUSED))
                track(fragment.fromFragment(PageState.RESUMED))
                currentFragment = fragment
            }
        }

        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                adapter.onFragmentSelected(position)
            }
        })

        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Runs once, at the first layout, and reports the current item.
                view.removeOnLayoutChangeListener(this)
                // Covers the page shown before any swipe, since no page selection fires for the
                // initial item.
                adapter.onFragmentSelected(currentItem)
            }
        })
    }
}
