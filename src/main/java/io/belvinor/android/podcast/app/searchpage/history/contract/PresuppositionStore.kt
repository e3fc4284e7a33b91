/*
 * Contract for persisting presets: loading fills a list store that the caller supplies, and saving
 * takes a mutable list of presets.
 */
package io.belvinor.android.podcast.app.searchpage.history.contract

import io.belvinor.android.podcast.remote.model.Presupposition
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface PresuppositionStore {
    fun loadPresuppositions(data: ListStore<Presupposition>)
    fun savePresuppositions(data: MutableList<Presupposition>)
}
