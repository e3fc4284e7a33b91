/*
 * Returns the fragment at an index, or null when the index is out of range.
 */
package io.belvinor.android.podcast.utils.view.tabpager

import androidx.fragment.app.Fragment

fun TabPagerAdapter<*>.getFragmentAt(index: Int): Fragment? {
    return if (index in 0 until count) getItem(index) else null
}
