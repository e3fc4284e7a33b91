/*
 * View contract the presenter drives: whether the whole section shows, plus loading state.
 */
package io.belvinor.android.podcast.app.relatedepisode.contract

interface RelatedEpisodeView {
    fun setContentVisible(visible: Boolean)

    fun setLoading(loading: Boolean)
}
