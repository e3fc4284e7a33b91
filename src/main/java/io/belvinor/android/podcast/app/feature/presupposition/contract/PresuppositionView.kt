/*
 * View contract the presenter drives: it shows a title and items, reports a count, and turns
 * submit or discard into Maybe requests over the given list.
 */
package io.belvinor.android.podcast.app.feature.presupposition.contract

import io.reactivex.Maybe
import io.belvinor.android.podcast.remote.model.Presupposition

interface PresuppositionView {
    fun submitRequest(selectedList: List<Presupposition>): Maybe<Unit>
    fun discardRequest(presuppositions: List<Presupposition>): Maybe<Unit>
    fun showTitle(title: String)
    fun showItems(items: List<Presupposition>)
    fun getCount(): Int
}
