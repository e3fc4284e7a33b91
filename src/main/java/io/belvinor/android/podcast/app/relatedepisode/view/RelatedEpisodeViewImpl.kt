/*
 * Controls the section's visibility and delays showing the list while loading. A load start shows
 * the list after 300 ms. A load end cancels any pending show and hides the list.
 */
package io.belvinor.android.podcast.app.relatedepisode.view

import android.view.View
import io.belvinor.android.podcast.app.binding.RelatedEpisodeBinding2
import io.belvinor.android.podcast.app.relatedepisode.contract.RelatedEpisodeView

class RelatedEpisodeViewImpl(private val binding: RelatedEpisodeBinding2) : RelatedEpisodeView {

    /**
     * This holds the latest loading flag, which the delayed runnable applies when it fires.
     */
    private var visible: Boolean = false
    private val recyclerView = binding.episodes
    private val showRunnable = Runnable {
        applyVisibility()
    }

    override fun setContentVisible(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLoading(loading: Boolean) {
        visible = loading

        if (loading) {
            binding.root.postDelayed(showRunnable, 300L)
        } else {
            // Cancelling first means a load that ends within 300 ms never shows the list.
            binding.root.removeCallbacks(showRunnable)
            recyclerView.setVisible(false)
        }
    }

    private fun applyVisibility() {
        recyclerView.setVisible(visible)
    }
}
