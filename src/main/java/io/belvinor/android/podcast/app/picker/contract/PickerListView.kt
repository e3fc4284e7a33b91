/*
 * Declares the sink that receives the pickers to display.
 */
package io.belvinor.android.podcast.app.picker.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker

interface PickerListView {
    fun showPickers(pickers: List<EpisodeWrapperPicker>)
}
