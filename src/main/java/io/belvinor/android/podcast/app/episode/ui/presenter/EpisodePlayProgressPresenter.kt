/*
 * Shows an episode's download progress on a PlayerControlView. Visibility changes from
 * observeVisible go to attachSubscriber, and bindEpisode gives it the playback source. onAttach
 * then starts or stops watching the downloader for a URL, and updateView maps each progress value
 * to a view state.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import android.annotation.SuppressLint
import io.belvinor.android.podcast.app.debug.DebugSettings
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeBinder
import io.belvinor.android.podcast.app.episode.ui.contract.PlayerControlView
import io.belvinor.android.podcast.model.getPlaybackSource
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import network.service.ServiceLocator

@SuppressLint("CheckResult")
class EpisodePlayProgressPresenter(
        private val view: PlayerControlView
) : EpisodeBinder {

    private var episode: EpisodeWrapper? = null

    private val attachSubscriber = object : AttachSubscriber() {

        // Holds the cancel handle returned by observeUrl, or null when no URL is being watched.
        private var pendingCancel: (() -> Unit)? = null

        private fun cancelPending() {
            // Invokes the handle and then clears it, so each observation is cancelled at most
            // once.
            pendingCancel.let {
                it?.invoke()
                pendingCancel = null
            }
        }

        override fun onAttach(attach: Boolean, url: String?) {
            if (attach) {
                // Any earlier observation is dropped first, so only one URL feeds the view. The
                // current progress is painted before subscribing, so the view does not wait for
                // the next update.
                cancelPending()
                val downloader = ServiceLocator.downloader
                val progress = downloader.getProgress(url!!)
                updateView(progress)
                pendingCancel = ServiceLocator.downloader.observeUrl(url, ::updateView)
            } else {
                cancelPending()
            }
        }
    }

    init {
        view.observeVisible()
                .subscribe { attach ->
                    attachSubscriber.dispatchAttach(attach)
                }
    }

    override fun bindEpisode(wrapper: EpisodeWrapper) {
        this.episode = wrapper
        attachSubscriber.setPlaybackSource(wrapper.getPlaybackSource())
    }

    private fun updateView(progress: Float) {
        // 负值为下载器返回的特殊状态
        when (progress) {
            // Branches are tested in order, so a value of exactly 1f shows as downloaded before
            // the 0..1 range is reached.
            1f -> {
                view.showDownloaded()
            }
            -2f -> {
                view.showFailed()
            }
            -3f -> {
                if (DebugSettings.instance.isDebugUser()) {
                    view.showPending()
                } else {
                    view.dismiss()
                }
            }
            in 0f..1f -> {
                // Values are floored at 0.01: 0f and 0.004f both show as 0.01, while 0.5f shows as
                // 0.5.
                view.setProgress(progress.coerceAtLeast(0.01f))
            }
            else -> {
                // Any other negative value, or any value above one, hides the indicator.
                view.dismiss()
            }
        }
    }
}
