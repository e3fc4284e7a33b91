/*
 * Creates a tab labelled with the text without adding it to the layout.
 */
package io.belvinor.android.podcast.utils.view.tab2

import com.google.android.material.tabs.TabLayout

fun TabLayout.createTab(text: String): TabLayout.Tab =
    newTab().apply { setText(text) }
