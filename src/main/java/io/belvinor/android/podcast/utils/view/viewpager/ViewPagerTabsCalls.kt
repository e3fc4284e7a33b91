package io.belvinor.android.podcast.utils.view.viewpager

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/*
 * Call forms of the extensions in ViewPagerTabsKt.kt, for callers that pass the receiver first.
 */

fun bindTabLayout(viewPager: ViewPager, tabLayout: TabLayout) =
    viewPager.bindTabLayout(tabLayout)
