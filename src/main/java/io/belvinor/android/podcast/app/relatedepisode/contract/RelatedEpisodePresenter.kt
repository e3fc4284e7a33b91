/*
 * Presenter contract: it receives the loaded related-episode list and passes loading state toward
 * the view.
 */
package io.belvinor.android.podcast.app.relatedepisode.contract

import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper

interface RelatedEpisodePresenter {
    fun onListUpdated(list: List<RelatedEpisodeWrapper>)

    fun setLoading(loading: Boolean)
}
