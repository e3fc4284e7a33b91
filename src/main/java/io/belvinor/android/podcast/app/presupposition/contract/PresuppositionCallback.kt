/*
 * Contract for giving a receiver a Presupposition and later clearing it.
 */
package io.belvinor.android.podcast.app.presupposition.contract

import io.belvinor.android.podcast.remote.model.Presupposition

interface PresuppositionCallback {

    fun setPresupposition(presupposition: Presupposition)

    fun clear()

}
