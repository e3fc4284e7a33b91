/*
 * Maps the PlayBarView interface onto the inflated player bar layout, turning each presenter call
 * into visibility, text, image or animation changes on the bound views. The views are looked up
 * once from the binding and held in fields. The debug log panel sits in a ViewStub and is only
 * inflated on the first setVisible(true), so until then setLog has nothing to write to. Both text
 * setters go through resolveText, which prefers a string resource over a literal string.
 */
package io.belvinor.android.podcast.app.playbar

import android.content.Intent
import android.graphics.Bitmap
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewStub
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import io.reactivex.Observable

import app.podcast.cosmos.R

import io.belvinor.android.podcast.app.binding.PlayerBarBinding
import io.belvinor.android.podcast.app.binding.PlayerDebugInfoBinding
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.playbar.control.PlayBarView
import io.belvinor.android.podcast.app.playerpage.view.PlayerActivity
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.playlist.edit.ensurePage
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.detachEvents
import io.belvinor.android.podcast.utils.view.accessibility.setLazyContentDescription as bindContentDescription
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.utils.view.setEnabledWithAlpha
import io.belvinor.android.podcast.utils.view.setTextAndScroll
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as dimen

class PlayBarViewImpl(private val binding: PlayerBarBinding) : PlayBarView {

    private val episodeImage = binding.ivEpisode
    private val titleView = binding.tvTitle
    private val descriptionView = binding.tvDescription
    private val playPauseView = binding.layControl.ivPlayPause
    private val progressView = binding.layControl.progressPlay
    private val bufferingView = binding.layControl.ltBuffering
    private val debugStub = binding.playerDebugStub
    private var debugBinding: PlayerDebugInfoBinding? = null
    private val signalView = binding.ltSignal
    private val barContainer = binding.layPlayBarMain
    private val helper: PageTrackable = ViewPageTrackable(binding.root)
    private var debugView: View? = null

    /**
     * The tracker is created once per bar from the root view, and every read returns that same
     * instance.
     */
    override val player: PageTrackable get() = helper

    override val clicks: Observable<Unit>
        get() = binding.detachEvents()

    override fun setImage(image: Any?) {
        // Skip loading once the hosting activity is destroyed
        if (episodeImage.context.findActivity()?.isDestroyed == true) return
        // The placeholder shows until the image loads. The corner radius comes from a dimension
        // resource converted to pixels.
        episodeImage.load2<Bitmap>(image) {
            placeholder(R.drawable.placeholder_corner_3)
            val context = episodeImage.context
            transform(RoundedCornersTransformation(context.dimen(R.dimen.utils_default_corner_radius).toFloat()))
        }
    }

    override fun setTitle(textRes: Int?, text: String?) {
        titleView.text = resolveText(textRes, text)
    }

    override fun setDescription(textRes: Int?, text: String?) {
        descriptionView.text = resolveText(textRes, text)
    }

    override fun setDescriptionProvider(description: () -> String) {
        barContainer.bindContentDescription(description)
    }

    /**
     * The two views swap: a playable item shows the signal view and removes the description from
     * layout, and a non-playable one does the reverse.
     */
    override fun setPlayable(playable: Boolean) {
        descriptionView.isGone = playable
        signalView.isVisible = playable
    }

    override fun openPlayerPage() {
        val context = binding.context
        val playerActivity = Intent(context, PlayerActivity::class.java)
        context.startActivity(playerActivity)
    }

    override fun setEnabled(enabled: Boolean) {
        // The alpha dims the button along with its enabled state. The factory's click filter reads
        // isEnabled, so disabling the button here also blocks play/pause clicks.
        playPauseView.setEnabledWithAlpha(enabled)
    }

    override fun openPlaylist() {
        binding.context.ensurePage()
    }

    override fun setStation(station: Boolean) {
        // isInvisible keeps the control's layout space while the lock icon is shown for stations.
        binding.layControl.root.isInvisible = station
        binding.ivPlayLock.isVisible = station
    }

    override fun setProgress(percent: Float) {
        progressView.setProgress(percent)
    }

    override fun setPlayState(state: PlayButtonState) {
        // While buffering, the buffering view replaces the progress indicator, and any other state
        // shows the progress indicator again.
        val buffering = state == PlayButtonState.BUFFERING
        bufferingView.isVisible = buffering
        progressView.isVisible = !buffering

        // Only the PAUSE state counts as playing here: it selects ic_system_tab_bar_play, every
        // other state selects the pause drawable, and the same flag is passed to
        // setPlayDescription.
        val playing = state == PlayButtonState.PAUSE
        playPauseView.setImageResource(if (playing) R.drawable.ic_system_tab_bar_play else R.drawable.ic_single_episode_pause_no_bg)

        EpisodeDescriptionHelper.setPlayDescription(playPauseView, playing)

        // The signal animation runs only in PLAY. Every other state cancels it and resets it to
        // progress 0, so it does not stay on a partial frame.
        if (state == PlayButtonState.PLAY) {
            signalView.playAnimation()
        } else {
            signalView.cancelAnimation()
            signalView.setProgress(0f)
        }
    }

    override fun setLog(log: String) {
        // Does nothing until the debug panel has been inflated, because debugBinding is still
        // null.
        debugBinding?.tvPlayerDebugInfo?.setTextAndScroll(log)
    }

    override fun setVisible(visible: Boolean) {
        if (visible) {
            // On the first call debugView is null, so this line does nothing and the stub is
            // inflated below instead.
            debugView?.isVisible = true

            // The debug panel is inflated lazily the first time it is shown
            if (debugView == null) {
                // A ViewStub can only be inflated once. Setting debugView afterwards keeps later
                // calls on the isVisible path above.
                debugStub.setOnInflateListener { stub, inflated -> bindDebugView(stub, inflated) }
                debugStub.inflate().run {
                    val vb = PlayerDebugInfoBinding.bind(this).apply {
                        tvPlayerDebugInfo.movementMethod = ScrollingMovementMethod()
                    }

                    // This assignment runs after inflate() returns, so it replaces whatever the
                    // inflate listener stored and becomes the binding that setLog uses.
                    debugBinding = vb
                    debugView = this
                }
            }
        } else {
            // isGone removes the panel from layout without discarding it, so a later show reuses
            // the same views and keeps the log text.
            debugView?.isGone = true
        }
    }

    private fun bindDebugView(stub: ViewStub, inflated: View) {
        debugBinding = PlayerDebugInfoBinding.bind(binding.root)
    }

    private fun resolveText(textRes: Int?, text: String?): String {
        // At least one argument must be non-null, otherwise check throws IllegalStateException
        // with this message.
        check(textRes != null || text != null) { "Please input text" }

        // A resource id wins: with textRes set and text "Now", the resource string is returned.
        // With textRes null, text is returned as given.
        val rText = textRes?.let { binding.context.getString(it) }
        return rText ?: text!!
    }
}
