/*
 * Shows an episode row's download state through three views from the binding: an enclosing area, a
 * state icon and a progress bar. Each public state call goes to updateState with at most one flag
 * set, and updateState recomputes visibility for all three views, so the latest call decides what
 * shows and dismiss hides everything. setProgress also pushes its value into the progress bar.
 * Visibility for observers comes from whether the row's root view is attached.
 */
package io.belvinor.android.podcast.app.episode.cache

import android.view.View
import app.podcast.cosmos.R
import io.reactivex.Observable
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.episode.ui.contract.PlayerControlView
import io.belvinor.android.podcast.utils.view.attachedState
import io.belvinor.android.sdk.ktx.content.color

class CacheStateView(private val binding: EpisodeNormalHolderBinding) : PlayerControlView {
    private val cacheArea = binding.viewHolderEpisodeCore.cacheArea
    private val cacheProgress = binding.viewHolderEpisodeCore.cacheProgress
    private val ivCacheState = binding.viewHolderEpisodeCore.ivCacheState

    override fun showDownloaded() {
        updateState(downloaded = true)
    }

    override fun showPending() {
        updateState(pending = true)
    }

    override fun setProgress(progress: Float) {
        // updateState runs first so the bar is visible and the icon hidden before the value is
        // written.
        updateState(progress = true)
        cacheProgress.setProgress(progress)
    }

    override fun showFailed() {
        updateState(failed = true)
    }

    override fun dismiss() {
        updateState()
    }

    override fun observeVisible(): Observable<Boolean> = binding.root.attachedState()

    private fun updateState(
        downloaded: Boolean = false,
        pending: Boolean = false,
        progress: Boolean = false,
        failed: Boolean = false,
    ) {
        // The area covers both children. For example, progress alone gives shouldShowState false
        // and shouldShowArea true, so the area and bar show but the icon is hidden.
        val shouldShowState = failed || downloaded || pending
        val shouldShowArea = shouldShowState || progress

        with(cacheArea) { visibility = if (shouldShowArea) View.VISIBLE else View.GONE }

        // config cache state indicator
        with(ivCacheState) { visibility = if (shouldShowState) View.VISIBLE else View.GONE }
        when {
            // The when branches are checked in order, so downloaded would win if several flags
            // were set. With no state flag, no branch runs, but the icon is hidden, so its stale
            // image never shows.
            downloaded -> {
                ivCacheState.setImageResource(R.drawable.ic_single_episode_downloaded)
                ivCacheState.setColorFilter(ivCacheState.context.color(R.color.slightly_desaturated_lime_green))
            }
            // Failed reuses the downloaded drawable and differs from it only by the red tint.
            failed -> {
                ivCacheState.setImageResource(R.drawable.ic_single_episode_downloaded)
                ivCacheState.setColorFilter(ivCacheState.context.color(R.color.c_bright_red))
            }
            pending -> {
                ivCacheState.setImageResource(R.drawable.ic_single_episode_pending)
                // The same ImageView may still carry the green or red tint from an earlier state,
                // so the filter is cleared for the pending icon.
                ivCacheState.clearColorFilter()
            }
        }

        // config cache progress
        with(cacheProgress) { visibility = if (progress) View.VISIBLE else View.GONE }
    }
}
