/*
 * Returns an item's episode ID. The result is null when the item is not an EpisodeWrapperPicker or
 * has no episode wrapper.
 */
package io.belvinor.android.podcast.app.daily.view

import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker

object EpisodeWrapperPickerKey : (Any) -> String? {

    override fun invoke(obj: Any) = (obj as? EpisodeWrapperPicker)?.episodeWrapper?.getEid()
}
