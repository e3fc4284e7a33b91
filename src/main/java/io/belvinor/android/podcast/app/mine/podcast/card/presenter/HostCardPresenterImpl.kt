/*
 * Drives one podcast card from the SubscribePresenter's edit mode and selection. showPodcast
 * pushes cover, scale, selected flag and pilot visibility to the view. onClick toggles selection
 * in edit mode or opens the podcast otherwise, and both paths rebind the click description.
 */
package io.belvinor.android.podcast.app.mine.podcast.card.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.mine.podcast.card.contract.HostCardPresenter
import io.belvinor.android.podcast.app.mine.podcast.card.contract.HostCardView
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.view.click.ClickUtils

class HostCardPresenterImpl(
    private val view: HostCardView,
    private val hostPresenter: SubscribePresenter,
) : HostCardPresenter {

    private var podcast: Podcast? = null

    /**
     * The flags are fixed when the listener is bound, so callers rebind it after a change.
     * Example: title Foo in edit mode and selected gives Foo, a comma, then the already_selected
     * string; outside edit mode it is just Foo.
     */
    private fun bindClickListener(isEditMode: Boolean, isSelected: Boolean) {
        view.setClickListener {
            ClickUtils.setClickDescription(it) {
                val selectedText = if (isEditMode) {
                    ",${
                        ResourceUtils.getString(
                            if (isSelected) {
                                R.string.already_selected
                            } else {
                                R.string.not_selected
                            }
                        )
                    }"
                } else {
                    ""
                }
                "${podcast?.title}$selectedText"
            }
        }
    }

    /**
     * Passed to setScale: 0.95 for selected and 0.76 for unselected cards in edit mode.
     */
    private fun getScaleForState(selected: Boolean) = if (selected) 0.95f else 0.76f

    override fun onClick() {
        podcast?.let {
            if (hostPresenter.isEditMode()) {
                // togglePodcast returns the new selection state, which sets both the scale and the
                // description.
                val selected =
                    hostPresenter.togglePodcast(it)
                view.setScale(getScaleForState(selected), selected)
                bindClickListener(true, selected)
                view.showSelectedState()
            } else {
                it.pid?.let(view::openPodcast)
                bindClickListener(false, false)
            }
        }
    }

    override fun showPodcast(podcast: Podcast) {
        this.podcast = podcast
        view.setCoverUrl(podcast.image?.smallPicUrl)
        val isEditMode = hostPresenter.isEditMode()
        val isSelected =
            hostPresenter.isPodcastSelected(podcast)
        // Outside edit mode cards are at full size and are never marked selected.
        val scale = if (isEditMode) getScaleForState(isSelected) else 1f
        // Example: edit mode and unselected gives 0.76 and false; outside edit mode it gives 1 and
        // false, even if the podcast is selected.
        view.setScale(scale, isEditMode && isSelected)
        // The pilot marker shows only for paid podcasts outside edit mode.
        view.setPilotVisible(!isEditMode && podcast.isPayPodcast)

        bindClickListener(isEditMode, isSelected)
    }
}
