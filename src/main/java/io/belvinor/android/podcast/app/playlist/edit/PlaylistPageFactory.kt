/*
 * Inflates the playlist page into a host layout, builds its view and presenters, and links them.
 * The result is stored on the host under playlist_page, so ensurePage reuses it instead of
 * inflating a second page.
 */
package io.belvinor.android.podcast.app.playlist.edit

import android.widget.RelativeLayout
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PlaylistPageBinding
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistGridView
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.playlist.guide.PlaylistPresenter
import io.belvinor.android.podcast.app.episodestate.PlaylistDownloadPresenter
import io.belvinor.android.podcast.utils.view.getInflater

class PlaylistPageFactory {

    fun createPage(container: RelativeLayout): PlaylistGridView {
        // attachToRoot is false, so the root is added to the host only at addView below, after its
        // elevation is set.
        val binding = PlaylistPageBinding.inflate(container.context.getInflater(), container, false)

        (container.getTag(R.id.playlist_elevation) as? Float)?.let {
            if (it > 0f) {
                binding.root.elevation = it
            }
        }
        container.addView(binding.root)

        val view = PlaylistViewImpl(binding)
        val presenter = PlaylistPresenter(
            SelectionManager.rxSource
        )

        // The download presenter wraps both the view and the base presenter, and is also handed
        // back to the base presenter as loadMoreKey.
        val downloadPresenter = PlaylistDownloadPresenter(view, presenter)
        presenter.loadMoreKey = downloadPresenter

        PlaylistEditBinder().bind(view, downloadPresenter)

        container.setTag(R.id.playlist_page, downloadPresenter)
        return downloadPresenter
    }
}
