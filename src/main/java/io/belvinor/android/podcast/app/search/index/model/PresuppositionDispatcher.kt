/*
 * Relays presupposition lists to the ListStore last registered through loadPresuppositions, since
 * each call replaces the previous one. savePresuppositions appends to that store and does nothing
 * if none has been registered yet.
 */
package io.belvinor.android.podcast.app.search.index.model

import io.belvinor.android.podcast.app.searchpage.history.contract.PresuppositionStore
import io.belvinor.android.podcast.remote.model.Presupposition
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class PresuppositionDispatcher : PresuppositionStore {

    private var listener: ListStore<Presupposition>? = null

    override fun loadPresuppositions(listener: ListStore<Presupposition>) {
        this.listener = listener
    }

    override fun savePresuppositions(list: MutableList<Presupposition>) {
        listener?.addAll(list)
    }
}
