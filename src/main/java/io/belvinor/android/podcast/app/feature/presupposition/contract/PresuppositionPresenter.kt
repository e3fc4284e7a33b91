/*
 * Presenter contract for the presupposition screen: title loading, submit, discard and a selection
 * count.
 */
package io.belvinor.android.podcast.app.feature.presupposition.contract

interface PresuppositionPresenter {
    val selectedCount: Int
    fun start()
    fun submit()
    fun discard()
}
