/*
 * Declares a picker presenter: binding a recommended-pickers item and handling close.
 */
package io.belvinor.android.podcast.app.picker.contract

import io.belvinor.android.podcast.app.episodelist.item.RecomPickersItem

interface PickerPresenter {
    fun onClose()
    fun bind(data: RecomPickersItem)
}
