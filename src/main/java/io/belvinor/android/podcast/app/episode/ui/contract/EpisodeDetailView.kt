package io.belvinor.android.podcast.app.episode.ui.contract

import android.view.View
import androidx.annotation.ColorInt
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface EpisodeDetailView {

    val pageInfoGetter: PageTrackable

    fun setInfo(info: String, extra: String?)

    fun openPath(path: String)

    fun setCover(url: String?)

    /**
     * Block runs on the card's root view.
     */
    fun applyToRoot(block: (View) -> Unit)

    fun playIfNotPlaying()

    fun setTextColor(@ColorInt color: Int)

    fun applyTextColor(hasCorePurchase: Boolean)

    fun performBuy()

    fun observeAttached(): io.reactivex.Observable<Boolean>

    /**
     * OnTrackInfo runs on an EventEditor, letting the caller add fields to events this view sends.
     */
    fun bindEpisode(wrapper: EpisodeWrapper, onTrackInfo: ((EventEditor) -> Unit)?)

    fun setCounts(playCountStr: String, commentCountStr: String)

    fun setDividerVisible(visible: Boolean)

    fun setTitleSlices(block: SliceBuilder.() -> Unit)

    /**
     * The block styles the title; withExtra leaves room for the anchor before it.
     */
    fun setSliceText(withExtra: Boolean, block: SliceBuilder.() -> Unit)

    /**
     * OnPlayCallback is the action paired with the given player mode.
     */
    fun setPlayControl(ctrlPlayerMode: PlayerMode, onPlayCallback: () -> Unit)

    fun setTitleVisible(visible: Boolean)

    fun setTagText(tag: String?)

    enum class PurchaseState {
        NORMAL,
        BUY,
        LOCKED
    }
}
