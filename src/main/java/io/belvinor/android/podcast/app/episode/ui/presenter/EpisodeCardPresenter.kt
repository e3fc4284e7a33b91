/*
 * Fills one episode card on a SliceTextView2 and ties its selection flag to a
 * PlaylistSelectionView. bindEpisode has to run first: it stores the episode in the holder, and
 * setFlag forwards a selection change only for the episode last bound.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeFlagView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeHolder
import io.belvinor.android.podcast.app.episode.ui.contract.SliceTextView2
import io.belvinor.android.podcast.app.episode.ui.model.EpisodeHolderImpl
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistSelectionView
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.isPaidContent
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.podcast.utils.time.formatShortDuration
import io.belvinor.android.podcast.utils.view.addSpacer
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class EpisodeCardPresenter(
        private val view: SliceTextView2,
        private val selectPresenter: PlaylistSelectionView,
): EpisodeFlagView {

    /**
     * Holds the last bound episode. It stays empty until bindEpisode runs, so a setFlag call
     * before then does nothing.
     */
    private val episodeHolder: EpisodeHolder = EpisodeHolderImpl()

    override fun bindEpisode(wrapper: EpisodeWrapper) {
        episodeHolder.episode = wrapper
        view.setCover(wrapper.raw.podcastImage?.smallPicUrl)
        view.applySliceText {
            wrapper.run {
                // Paid episodes get a 17 dp icon and a 2 dp gap before the title. Other episodes
                // show only the title, or an empty string when the title is null.
                if (isPaidContent()) {
                    addDrawableRes(
                        R.drawable.ic_pay_podcast_icon_big,
                        dpToPx(context, 17)
                    )
                    addSpacer(dpToPx(context, 2))
                }
                addText(title.orEmpty())
            }
        }
        // The first text is the remaining time. The second is the relative publish time, or null
        // when the episode has no pubDate.
        view.setText("剩余${wrapper.remainSec.formatShortDuration()}",
            wrapper.raw.pubDate?.formatRelativeTime())
        // The selected state is read back from selectPresenter on every bind, so the card shows
        // the selection held there and not any earlier state.
        view.setSelected(selectPresenter.isSelected(wrapper))
    }

    override fun setFlag(selected: Boolean) {
        episodeHolder.episode?.let {
            // The single episode is wrapped in a set because setSelected takes a collection.
            selectPresenter.setSelected(setOf(it), selected)
        }
    }
}
