package io.belvinor.android.podcast.utils.view.tab.listener

import com.google.android.material.tabs.TabLayout

/**
 * Empty defaults for reselect and unselect mean an implementer only overrides onTabSelected.
 */
interface TabSelectionCallback : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
