package io.belvinor.android.podcast.utils.view.tab.listener

import com.google.android.material.tabs.TabLayout

/**
 * Empty defaults for a and c mean an implementer only overrides b.
 */
interface TabSelectionCallback : TabLayout.d_2 {

    override fun a(tab: TabLayout.Tab) {}

    override fun c(tab: TabLayout.Tab) {}
}
