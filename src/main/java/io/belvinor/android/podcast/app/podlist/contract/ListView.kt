/*
 * View operations the presenter drives: scrolling the list and tinting its title.
 */
package io.belvinor.android.podcast.app.podlist.contract

interface ListView {

    fun scrollToTop()

    fun setTextColor(color: Int)
}
