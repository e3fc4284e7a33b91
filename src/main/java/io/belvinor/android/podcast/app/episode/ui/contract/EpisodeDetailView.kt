package io.belvinor.android.podcast.app.episode.ui.contract

import android.view.View
import androidx.annotation.ColorInt
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface EpisodeDetailView {

    val purchaseState: PageTrackable
    /**
     * Info runs on an EventEditor, letting the caller add fields to events this view sends.
     */
    fun bindEpisode(episode: EpisodeWrapper, info: EventEditor.() -> Unit)

    fun setActionText(text: String)

    fun setPriceText(text: String, discount: String)

    fun setOwned(own: Boolean)

    fun setLocked(lock: Boolean)

    fun setPriceColor(@ColorInt color: Int)

    fun setDescriptionBuilder(builder: SliceBuilder.() -> Unit)

    /**
     * The builder styles the detail text; showContent decides whether it is displayed.
     */
    fun setDetailBuilder(showContent: Boolean, builder: SliceBuilder.() -> Unit)

    /**
     * OnClick is the action paired with the given player mode.
     */
    fun setPlayerMode(playerMode: PlayerMode, onClick: () -> Unit)

    fun setExpanded(expand: Boolean)

    fun setCover(cover: String?)

    fun hideDetail()

    fun setOnTitleClick(listener: (View) -> Unit)

    fun refresh()

    fun observeExpanded(): io.reactivex.Observable<Boolean>

    fun setDescription(description: String)

    fun setDetail(playbackInfo: String, playableInfo: String)

    enum class PurchaseState {
        NORMAL,
        BUY,
        LOCKED
    }
}
