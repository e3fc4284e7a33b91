/*
 * Callbacks a presenter receives about presets, extending HistoryView: show presets or an empty
 * state, report loading, and hide tabs or select one by name.
 */
package io.belvinor.android.podcast.app.searchpage.history.contract

import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.remote.model.Presupposition

interface PresuppositionView : HistoryView {
    fun showPresuppositions(presuppositions: MutableList<Presupposition>)
    fun showEmptyState()
    fun setLoading(loading: Boolean)
    fun hideTabs()
    fun selectTab(tabName: String)
}
