/*
 * Turns a list of EpisodePicker into picker wrappers, one for one and in order, through the shared
 * createEpisodePickerWrapper helper.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker
import io.belvinor.android.podcast.remote.model.picker.EpisodePicker

internal object EpisodePickerListMapper : Function1<List<EpisodePicker>, List<EpisodeWrapperPicker>> {
  override fun invoke(pickers: List<EpisodePicker>): List<EpisodeWrapperPicker> {
    return pickers.map { createEpisodePickerWrapper(it) }
  }
}
