package io.belvinor.android.podcast.app.mine.podcast.card.contract

import android.view.View

/**
 * Card drawing surface; setScale also carries whether the card is selected.
 */
interface HostCardView {
    fun setCoverUrl(url: String?)
    fun openPodcast(pid: String)
    fun setPilotVisible(visible: Boolean)
    fun setScale(scale: Float, selected: Boolean)
    fun showSelectedState()
    fun setClickListener(click: (View) -> Unit)
}
