/*
 * Takes the picks list of an EpisodePickerPackage and converts each pick with
 * createEpisodePickerWrapper. No other data from the package reaches the result.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker
import io.belvinor.android.podcast.remote.model.picker.EpisodePickerPackage

internal object EpisodePickerPackageMapper :
  Function1<EpisodePickerPackage, List<EpisodeWrapperPicker>> {
  override fun invoke(pickerPackage: EpisodePickerPackage): List<EpisodeWrapperPicker> {
    return pickerPackage.picks.map { createEpisodePickerWrapper(it) }
  }
}
