/*
 * Presenter contract: load a podcast by id, then react to finish or dismissal.
 */
package io.belvinor.android.podcast.app.pilot.contract

interface PilotPresenter {

    fun onDismiss()

    fun onFinish()

    fun loadPodcast(id: String)
}
