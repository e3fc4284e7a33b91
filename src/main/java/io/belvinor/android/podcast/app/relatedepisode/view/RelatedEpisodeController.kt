/*
 * Keeps the presenter that the factory builds, so loading state can be forwarded to it.
 */
package io.belvinor.android.podcast.app.relatedepisode.view

import io.belvinor.android.podcast.app.binding.RelatedEpisodeBinding2
import io.belvinor.android.podcast.app.relatedepisode.contract.RelatedEpisodePresenter

class RelatedEpisodeController {

    private var presenter: RelatedEpisodePresenter? = null

    fun bind(
        binding: RelatedEpisodeBinding2,
        eid: String,
        color: Int
    ) {
        // Each call builds a new presenter and list setup, replacing the previous presenter.
        presenter = RelatedEpisodeFactory().createPresenter(binding, eid, color)
    }

    fun setLoading(loading: Boolean) {
        // This is a no-op until bind has run.
        presenter?.setLoading(loading)
    }
}
