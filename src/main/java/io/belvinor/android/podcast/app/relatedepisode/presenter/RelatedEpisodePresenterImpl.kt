/*
 * Passes list results and loading flags through to the view. The section is shown only when the
 * loaded list has entries.
 */
package io.belvinor.android.podcast.app.relatedepisode.presenter

import io.belvinor.android.podcast.app.relatedepisode.contract.RelatedEpisodePresenter
import io.belvinor.android.podcast.app.relatedepisode.contract.RelatedEpisodeView
import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper

class RelatedEpisodePresenterImpl(
    private val view: RelatedEpisodeView
) : RelatedEpisodePresenter {

    override fun onListUpdated(list: List<RelatedEpisodeWrapper>) {
        // An empty list hides the section, and a non-empty one shows it again.
        view.setContentVisible(list.isNotEmpty())
    }

    override fun setLoading(loading: Boolean) {
        view.setLoading(loading)
    }
}
