/*
 * Holds the preset list and keeps the view in sync with it. Construction starts a load, and each
 * result replaces the stored list and is pushed to showItems. submit and discard hand the current
 * list to the view's request, and a successful request triggers a fresh load. start fetches the
 * title independently of the list.
 */
package io.belvinor.android.podcast.app.feature.presupposition.presenter

import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.belvinor.android.podcast.app.feature.presupposition.contract.PresuppositionModel
import io.belvinor.android.podcast.app.feature.presupposition.contract.PresuppositionPresenter
import io.belvinor.android.podcast.app.feature.presupposition.contract.PresuppositionView
import io.belvinor.android.podcast.remote.model.Presupposition

class PresuppositionPresenterImpl(
    val view: PresuppositionView,
    private val model: PresuppositionModel
) : PresuppositionPresenter {

    /**
     * Stays null until the first load callback arrives; submit and discard turn that into an empty
     * list via orEmpty.
     */
    private var presuppositions: List<Presupposition>? = null

    private var disposable: Disposable? = null

    /**
     * The load starts during construction, and its callback calls view.showItems, so the view must
     * be ready to receive items once this object exists.
     */
    init {
        loadPresuppositions()
    }

    override fun start() {
        // An earlier title subscription is disposed and dropped, so repeated start() calls
        // hold only the newest one.
        disposable?.let {
            it.dispose()
            disposable = null
        }

        disposable = model.observeTitle()
            .doOnSuccess { view.showTitle(it) }
            .subscribe()
    }

    /**
     * The presenter does not track selection itself; the count is whatever the view reports.
     */
    override val selectedCount: Int
        get() = view.getCount()

    override fun submit() {
        val observable = view.submitRequest(presuppositions.orEmpty())
        subscribeAndRefresh(observable)
    }

    override fun discard() {
        val observable = view.discardRequest(presuppositions.orEmpty())
        subscribeAndRefresh(observable)
    }

    private fun loadPresuppositions() {
        model.loadPresuppositions {
            setPresuppositions(it)
        }
    }

    private fun subscribeAndRefresh(observable: Maybe<Unit>) {
        // Only a success value triggers the reload; if the Maybe completes empty or fails, the
        // stored list and shown items stay as they were.
        observable.doOnSuccess {
            loadPresuppositions()
        }.subscribe()
    }

    private fun setPresuppositions(presuppositions: List<Presupposition>) {
        this.presuppositions = presuppositions
        view.showItems(presuppositions)
    }
}
