/*
 * Buffers the title, theme-color listener and load request for a list whose presenter exists only
 * after the view is bound, then replays them on bind. Setters can be called before or after bind:
 * before bind they only store values, and after bind they also forward to the presenter at once.
 */
package io.belvinor.android.podcast.app.listentime.view

import io.belvinor.android.podcast.app.binding.RecyclerViewBinding
import io.belvinor.android.podcast.app.mileage.contract2.MileageTitleLoader

class ListenTimeHost {

    private var listener: ((Int) -> Unit)? = null

    private var title: String? = null

    private var presenter: MileageTitleLoader? = null

    // set when a load is requested, so a presenter bound later loads at once
    private var loadPending: Boolean = false

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
        presenter?.addThemeColorListener(listener)
    }

    fun load() {
        loadPending = true
        presenter?.load()
    }

    fun bind(isSeven: Boolean, binding: RecyclerViewBinding) {
        val presenter = ListenTimeListController().createController(isSeven, binding)
        title?.let {
            presenter.setTitle(it)
        }
        listener?.let {
            presenter.addThemeColorListener(it)
        }
        if (loadPending) {
            presenter.load()
        }
        // Assigned after the replay; a second bind replaces the presenter and replays the stored
        // state onto the new one.
        this.presenter = presenter
    }

    fun setTitle(title: String) {
        this.title = title
        presenter?.setTitle(title)
    }
}
