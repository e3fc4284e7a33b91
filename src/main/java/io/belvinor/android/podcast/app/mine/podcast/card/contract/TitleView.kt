/*
 * View contract for a podcast row: cover, a SliceBuilder title block, pilot visibility and opening
 * by pid.
 */
package io.belvinor.android.podcast.app.mine.podcast.card.contract

import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface TitleView {
    fun setCoverUrl(url: String?)
    fun openPodcast(pid: String)
    fun setTitleSetter(setter: SliceBuilder.() -> Unit)
    fun setPilotVisible(visible: Boolean)
}
