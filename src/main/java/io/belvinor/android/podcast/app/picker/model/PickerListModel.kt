/*
 * Forwards the pickers passed to showPickers into the ListStore given through setReceiver. Until
 * setReceiver is called, the receiver is null and shown pickers are silently dropped.
 */
package io.belvinor.android.podcast.app.picker.model

import io.belvinor.android.podcast.app.picker.contract.PickerListView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class PickerListModel : PickerListView {
    private var receiver: ListStore<EpisodeWrapperPicker>? = null

    fun setReceiver(listStore: ListStore<EpisodeWrapperPicker>) {
        receiver = listStore
    }

    override fun showPickers(pickers: List<EpisodeWrapperPicker>) {
        receiver?.addAll(pickers)
    }
}
