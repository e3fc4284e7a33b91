/*
 * Implements ContentView for the billboard pager. showContents builds one tab and one
 * TopListFragment per BillboardItem and installs them in the ViewPager linked to the TabLayout,
 * and setPage switches the current page by index. Tabs and fragments are added in the same loop,
 * so index i in the tab bar and in the pager refer to the same item.
 */
package io.belvinor.android.podcast.app.billboard.view

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.belvinor.android.podcast.app.billboard.view.toplist.TopListFragment
import io.belvinor.android.podcast.app.toplist.contract.ContentView
import io.belvinor.android.podcast.app.toplist.model.BillboardItem
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivityFromView
import io.belvinor.android.podcast.utils.view.tabpager.TabPagerAdapter
import io.belvinor.android.podcast.utils.view.viewpager.bindTabLayout
import io.belvinor.android.podcast.utils.view.tab2.createTab

class BillboardPagerView(
    private val vpBillboard: ViewPager,
    private val tabLayout: TabLayout
) : ContentView {

    override fun setPage(page: Int) {
        vpBillboard.currentItem = page
    }

    override fun showContents(pageList: List<BillboardItem>) {
        // Nothing is built when the pager is not inside a FragmentActivity.
        val activity = vpBillboard.findFragmentActivityFromView() ?: return
        val fm = activity.supportFragmentManager ?: return
        val adapter = TabPagerAdapter<TopListFragment>(fm)
        pageList.forEach {
            val id = it.id
            val category = it.category
            val title = it.title
            createTab(tabLayout, title).run {
                tabLayout.addTab(this)
            }
            val fragment = TopListFragment().apply {
                // TopListFragment reads these two keys in onCreateView and binds nothing if either
                // one is missing.
                arguments = Bundle().apply {
                    putString("id", id)
                    putString("category", category)
                }
            }
            adapter.addFragment(fragment, title)
        }

        vpBillboard.adapter = adapter
        vpBillboard.bindTabLayout(tabLayout)
    }
}
