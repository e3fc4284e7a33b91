/*
 * Drives one picker card. bind stores the item, sends its pickers to the list model, then resets
 * the header: scroll to start, title, one indicator per picker, first index selected. onClose
 * hands the last bound item to the close callback and does nothing before the first bind.
 */
package io.belvinor.android.podcast.app.picker.presenter

import io.belvinor.android.podcast.app.episodelist.item.RecomPickersItem
import io.belvinor.android.podcast.app.picker.contract.PickerHeaderView
import io.belvinor.android.podcast.app.picker.contract.PickerListView
import io.belvinor.android.podcast.app.picker.contract.PickerPresenter

class PickerPresenterImpl(
    private val model: PickerListView,
    private val view: PickerHeaderView,
    private val onCloseClick: (RecomPickersItem) -> Unit,
) : PickerPresenter {

    private var currentData: RecomPickersItem? = null

    override fun onClose() {
        currentData?.let { onCloseClick.invoke(it) }
    }

    override fun bind(data: RecomPickersItem) {
        currentData = data

        model.showPickers(data.pickers)
        view.scrollToStart()
        view.setTitle(data.title)
        view.setCount(data.pickers.size)
        // Matches scrollToStart above, so the first indicator is highlighted once the list is back
        // at position 0.
        view.setSelectedIndex(0)
    }
}
