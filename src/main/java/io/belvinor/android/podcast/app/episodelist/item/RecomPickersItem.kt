/*
 * Holds recommended episode pickers as one list item, with an optional recomPickers source for its
 * title.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker
import io.belvinor.android.podcast.remote.model.HoriRecomPickers
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class RecomPickersItem(
  val pickers: List<EpisodeWrapperPicker>
) : Identifiable {

  var recomPickers: HoriRecomPickers? = null

  val title: String
    get() {
      // A fixed fallback title is used while recomPickers or its title is null.
      return recomPickers?.title ?: "入坑推荐"
    }

  override fun getIdHash() = hashCode()
}
