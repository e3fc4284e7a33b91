/*
 * Android view side of a text suggestion row. It shows the suggestion with the typed keyword in
 * cyan next to a fixed search icon and exposes root page names for tracking. It has no openPage,
 * because its presenter updates the search parameter instead of navigating.
 */
package io.belvinor.android.podcast.app.search.suggest.view

import app.podcast.cosmos.R

import com.ralrero.podcast.proto.PageName

import io.belvinor.android.podcast.app.binding.AutoCompleteSearchHolderBinding
import io.belvinor.android.podcast.app.search.suggest.contract.SuggestionView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.setHighlightedText
import io.belvinor.android.sdk.ktx.content.getCompatColor

class SuggestionViewImpl(private val binding: AutoCompleteSearchHolderBinding) : SuggestionView {

  override fun highlightSuggestion(highlightText: String, text: String) {
    binding.stvTitle.setHighlightedText(
      text, highlightText, binding.context.getCompatColor(
        R.color.c_bright_cyan
      )
    )
    binding.ivLogo.setImageResource(R.drawable.ic_system_search)
  }

  /**
   * Recomputed from the binding each time it is read.
   */
  override val pageNames: Pair<PageName, PageName>
    get() = binding.getRootPageNames()
}
