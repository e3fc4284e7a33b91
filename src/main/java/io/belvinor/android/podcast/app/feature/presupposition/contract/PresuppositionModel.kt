/*
 * Model contract for the presupposition screen: a one-shot title source and a callback-based
 * loader for the preset list.
 */
package io.belvinor.android.podcast.app.feature.presupposition.contract

import io.reactivex.Single
import io.belvinor.android.podcast.remote.model.Presupposition

interface PresuppositionModel {

    fun observeTitle(): Single<String>

    fun loadPresuppositions(block: (List<Presupposition>) -> Unit)
}
