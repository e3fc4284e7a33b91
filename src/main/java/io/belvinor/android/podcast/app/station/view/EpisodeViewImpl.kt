/*
 * Implements StationEpisodeControl for a discover-station list item by holding the binding's views
 * and forwarding each call to one of them. The cover image supplies the page names used for event
 * tracking and its attached state. The play button is put in station mode, and the signal view's
 * animation follows the play state it is given.
 */
package io.belvinor.android.podcast.app.station.view

import android.graphics.Bitmap
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverStationBinding
import io.belvinor.android.podcast.app.station.ui.contract.StationEpisodeControl
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.glide.roundRect
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.attachedState
import io.belvinor.android.sdk.glide.load2
import router.startRouter

class EpisodeViewImpl(
    binding: ViewHolderDiscoverStationBinding
) : StationEpisodeControl {

    private val coverImage = binding.episodeImage
    private val podTitleView = binding.podTitle
    private val epiTitleView = binding.epiTitle
    private val playOrBuyView = binding.playButton
    private val signalView = binding.signal
    private val contentLayout = binding.epiContent

    init {
        // Set once at construction, so the play button works in station player mode before any
        // episode is bound to it.
        playOrBuyView.ctrlPlayerMode = PlayerMode.STATION
    }

    override fun observePageName(): Pair<PageName, PageName> = coverImage.getPageNamesOfView()

    override fun observeCoverVisible() = coverImage.attachedState()

    override fun loadCover(url: String?) {
        coverImage.load2<Bitmap>(url) {
            roundRect(coverImage.context, 1)
            placeholder(R.drawable.placeholder_corner_1)
        }
    }

    override fun showImage(path: String) {
        coverImage.context.startRouter(path)
    }

    override fun withContentView(block: View.() -> Unit) {
        contentLayout.block()
    }

    override fun setTitles(podTitle: String, epiTitle: String) {
        podTitleView.text = podTitle
        epiTitleView.text = epiTitle
    }

    /**
     * Passes the episode and a start progress to the play button; bindPlayer instead binds only
     * the episode and its tracking block.
     */
    override fun bindEpisode(epiWrapper: EpisodeWrapper, progress: Long) {
        playOrBuyView.playEpisode(epiWrapper, progress)
    }

    override fun bindPlayer(epiWrapper: EpisodeWrapper, trackInfoBlock: EventEditor.() -> Unit) {
        playOrBuyView.bindEpisode(epiWrapper)
        playOrBuyView.setTrackInfoBlock(trackInfoBlock)
    }

    override fun updatePlayState(state: PlayButtonState) {
        // Only PLAY runs the signal animation; every other state cancels it and resets progress to
        // 0, so the signal shows its first frame.
        if (state == PlayButtonState.PLAY) {
            signalView.playAnimation()
        } else {
            signalView.cancelAnimation()
            signalView.progress = 0F
        }
    }
}
