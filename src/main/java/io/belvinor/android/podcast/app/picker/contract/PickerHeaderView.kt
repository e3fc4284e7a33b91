/*
 * Declares header updates for a picker carousel: count, title, selection, scroll reset.
 */
package io.belvinor.android.podcast.app.picker.contract

interface PickerHeaderView {
    fun setCount(count: Int)
    fun scrollToStart()
    fun setTitle(title: String)
    fun setSelectedIndex(index: Int)
}
