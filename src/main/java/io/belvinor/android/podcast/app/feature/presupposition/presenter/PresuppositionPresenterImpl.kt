package io.belvinor.android.podcast.app.feature.presupposition.presenter

import h.b.h_2
import h.b.y.b_2
import io.belvinor.android.podcast.app.feature.presupposition.contract.PresuppositionModel
import io.belvinor.android.podcast.app.feature.presupposition.contract.PresuppositionPresenter
import io.belvinor.android.podcast.app.feature.presupposition.contract.PresuppositionView
import io.belvinor.android.podcast.remote.model.Presupposition

class PresuppositionPresenterImpl(
    val view: PresuppositionView,
    private val model: PresuppositionModel
) : PresuppositionPresenter {

    private var presuppositions: List<Presupposition>? = null

    private var disposable: b_2? = null

    /**
     * The list loads at construction, before start(). Until it arrives, submit and discard send an
     * empty list.
     */
    init {
        loadPresuppositions()
    }

    override fun start() {
        // An earlier title subscription is passed to d() and dropped, so repeated start() calls
        // hold only the newest one.
        disposable?.let {
            it.d()
            disposable = null
        }

        disposable = model.observeTitle()
            .m { view.showTitle(it) }
            .C()
    }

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

    private fun subscribeAndRefresh(observable: h_2<Unit>) {
        // The list is reloaded inside f's callback, so the view is redrawn after each submit or
        // discard.
        observable.f {
            loadPresuppositions()
        }.j()
    }

    private fun setPresuppositions(presuppositions: List<Presupposition>) {
        // The list is stored before showItems, so later submit and discard calls use the list on
        // screen.
        this.presuppositions = presuppositions
        view.showItems(presuppositions)
    }
}
