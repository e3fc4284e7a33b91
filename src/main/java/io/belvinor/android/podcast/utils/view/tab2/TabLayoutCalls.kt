package io.belvinor.android.podcast.utils.view.tab2

import com.google.android.material.tabs.TabLayout

/*
 * Call forms of the extensions in TabLayoutKt.kt, for callers that pass the receiver first.
 */

fun createTab(tabLayout: TabLayout, text: String) =
    tabLayout.createTab(text)
