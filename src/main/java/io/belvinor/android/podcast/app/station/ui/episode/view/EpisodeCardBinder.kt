/*
 * Wires one station episode card: it styles the background, builds the view and presenter pair and
 * a player binder, and connects them to the card's read state, attach state and clicks. While the
 * card is attached, it listens to StationService for the current station episode. It pushes each
 * episode first to the player binder, then to the presenter for tracking.
 */
package io.belvinor.android.podcast.app.station.ui.episode.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PlaylistStationBinding
import io.belvinor.android.podcast.app.station.StationService
import io.belvinor.android.podcast.app.station.ui.episode.contract.EpisodePlayerControl
import io.belvinor.android.podcast.app.station.ui.episode.presenter.EpisodePlayerPresenter
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.attachedState
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.content.color
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.readStateHandler

class EpisodeCardBinder {

    private fun setupTouchFeedback(binding: PlaylistStationBinding, presenter: EpisodePlayerControl) {
        binding.root.readStateHandler.let { s ->
            s.setValidRatios(0.9f to 0.9f)
            // The read listener drives both this timer, whose callback records a view through
            // pauseEpisode, and the presenter's attached flag that bindEpisode checks.
            val focusTimer = DelayedFocusTimer(1000L) { presenter.pauseEpisode() }
            s.setReadListener {
                focusTimer.setFocused(it)

                presenter.setAttached(it)
            }
        }
    }

    private fun setupPlayClick(binding: PlaylistStationBinding, presenter: EpisodePlayerControl) {
        binding.clickEvents()
            .doOnNext { presenter.playEpisode() }
            .subscribe()
    }

    private fun setupBackground(binding: PlaylistStationBinding) {
        binding.root.setBackgroundResource(R.drawable.ic_show_recommend_background_gradient)
        binding.background.apply {
            // Both stripe colors come from the same color resource.
            background = StripeDrawable(75).apply {
                colors = intArrayOf(
                    binding.context.color(R.color.black_ar01),
                    binding.context.color(R.color.black_ar01)
                )
            }
        }
    }

    fun bindCard(binding: PlaylistStationBinding) {
        setupBackground(binding)

        val view = EpisodePlayerViewImpl(binding)
        val presenter = EpisodePlayerPresenter(view)

        setupTouchFeedback(binding, presenter)

        val playerBinder = EpisodePlayerBinder(binding)

        // Unsubscribes the current episode listener; set only while the card is attached
        var onEpiChangeUnwatch: (() -> Unit)? = null
        // Every attach-state change first removes any existing listener, so at most one is
        // registered and a detached card gets no further episodes.
        binding.root.attachedState().doOnNext { attached ->
            onEpiChangeUnwatch?.let {
                it()
                onEpiChangeUnwatch = null
            }
            if (attached) {
                onEpiChangeUnwatch = StationService.addEpisodeListener { wrapper ->
                    val epiWrapper = wrapper?.epiWrapper ?: return@addEpisodeListener
                    playerBinder.bind(epiWrapper)
                    presenter.bindEpisode(epiWrapper)
                }
            }
        }.subscribe()

        // Each click calls playEpisode, which opens the shownotes when a path exists and always
        // tracks the click.
        setupPlayClick(binding, presenter)
    }
}
