/*
 * Wires a horizontal picker carousel to its presenter. createPresenter builds the header view
 * first, then a list model whose adapter writes into the RecyclerView and whose scroll listener
 * reports the settled position back to that header. The presenter gets both, and the close button
 * is hooked to its onClose. Data flows presenter to model to list store, while scroll state flows
 * from the RecyclerView straight to the header, bypassing the presenter.
 */
package io.belvinor.android.podcast.app.picker.ui

import com.jakewharton.rxbinding3.view.clicks
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.DiscoverHoriRecomPickersBinding
import io.belvinor.android.podcast.app.binding.DiscoverPickerViewHolderBinding
import io.belvinor.android.podcast.app.discover.holder.EpisodePickViewHolder
import io.belvinor.android.podcast.app.episodelist.item.RecomPickersItem
import io.belvinor.android.podcast.app.picker.contract.PickerHeaderView
import io.belvinor.android.podcast.app.picker.contract.PickerListView
import io.belvinor.android.podcast.app.picker.contract.PickerPresenter
import io.belvinor.android.podcast.app.picker.model.PickerListModel
import io.belvinor.android.podcast.app.picker.presenter.PickerPresenterImpl
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker
import io.belvinor.android.podcast.utils.view.adapter.builder.createGeneric as makeNoStatus
import io.belvinor.android.podcast.utils.view.inflater

class PickerBinder {

    fun createPresenter(
        binding: DiscoverHoriRecomPickersBinding,
        onCloseClick: (RecomPickersItem) -> Unit,
    ): PickerPresenter {
        // Created first because the list model's scroll listener needs this header to update the
        // selected indicator.
        val view = PickerHeader(binding)
        val model = createListModel(binding, view)
        // The close button is bound only after the presenter exists, since each click calls its
        // onClose.
        return PickerPresenterImpl(model, view, onCloseClick).also {
            bindCloseButton(binding, it)
        }
    }

    private fun createListModel(
        binding: DiscoverHoriRecomPickersBinding,
        view: PickerHeaderView,
    ): PickerListView = PickerListModel().also {
        // The list built here exposes model.requester, the ListStore that
        // PickerListModel.showPickers feeds, so pickers reach the adapter through it.
        it.setReceiver(
            binding.rvList.makeNoStatus<EpisodeWrapperPicker> {
                model {
                    // Items are keyed by episode id from getEid. A picker without an episode
                    // wrapper gets a null key.
                    setKeyFunction { picker -> picker.episodeWrapper?.let { wrapper -> wrapper.getEid() } }
                }
                setViewHolder { p ->
                    DiscoverPickerViewHolderBinding
                        .inflate(p.inflater, p, false)
                        .also {
                            // Both text views are fixed at two lines, so cards keep the same
                            // height whatever the text length.
                            it.episodeText.setLines(2)
                            it.commentText.setLines(2)
                        }
                        .let { EpisodePickViewHolder(it) }
                }
                rv {
                    // Horizontal layout with a snap helper lets the list settle on one card at a
                    // time, which the idle check below relies on.
                    setHorizontal()
                    addDefaultSnapHelper()
                    setScrollListener {
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                // Reacting only once scrolling is idle updates the header once per
                                // settled scroll, not on every frame of a fling.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // With any other layout manager the cast yields null and the
                                    // selected indicator is left unchanged.
                                    val manager = recyclerView.layoutManager as? LinearLayoutManager
                                    if (manager != null) {
                                        // On an empty list this returns RecyclerView.NO_POSITION
                                        // (-1), which matches no indicator, so none is
                                        // highlighted.
                                        view.setSelectedIndex(manager.findFirstVisibleItemPosition())
                                    }
                                }
                            }
                        })
                    }
                }
            }.model.requester
        )
    }

    private fun bindCloseButton(
        binding: DiscoverHoriRecomPickersBinding,
        presenter: PickerPresenter,
    ) {
        // Each click on the close icon calls presenter.onClose, which forwards the last bound item
        // to the close callback.
        binding.ivClose.clicks()
            .doOnNext { presenter.onClose() }
            .subscribe()
    }
}
