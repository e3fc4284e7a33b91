/*
 * Extends the page stats contract with slice text setup: title, keyword, expanded and tip state,
 * plus nullable slice and long-click listeners that receive a SliceBuilder.
 */
package io.belvinor.android.podcast.app.player.contract

import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface SliceTextPageView : PageStatsView {

    fun setSliceTitle(title: String?)

    fun setKeyword(keyword: String?)

    fun setSliceListener(listener: ((SliceBuilder) -> Unit)?)

    fun setExpanded(expanded: Boolean)

    fun setSliceLongClickListener(listener: ((SliceBuilder) -> Unit)?)

    fun setShowTips(show: Boolean)
}
