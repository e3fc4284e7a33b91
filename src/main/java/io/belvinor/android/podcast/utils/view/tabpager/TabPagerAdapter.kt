/*
 * Keeps fragments and their tab titles in two parallel lists. Each addFragment call appends to
 * both, so one position indexes both lists. The pager reads its count, items, titles and ids from
 * these lists. getItemPosition returns POSITION_NONE for a fragment that is no longer listed,
 * which tells the pager to drop that page.
 */
package io.belvinor.android.podcast.utils.view.tabpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

@Suppress("DEPRECATION")
class TabPagerAdapter<F : Fragment>(fm: FragmentManager) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<F>()
    private val titles = ArrayList<String>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemPosition(any: Any): Int {
        val index = fragments.indexOf(any)
        return if (index < 0) {
            POSITION_NONE
        } else {
            index
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): F {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        // 以 fragment 的 hashCode 作为标识
        return getItem(position).hashCode().toLong()
    }

    /**
     * A fragment and its title are always added together, so getPageTitle never indexes past the
     * end of titles.
     */
    fun addFragment(fragment: F, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

}
