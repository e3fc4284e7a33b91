/*
 * Android view side of a collection suggestion row. It draws the title with the matched keyword in
 * cyan, sets a fixed search icon and opens pages through the router using the binding's context.
 */
package io.belvinor.android.podcast.app.search.suggest.view

import app.podcast.cosmos.R

import io.belvinor.android.podcast.app.binding.ViewHolderAutoCompleteCollectionBinding
import io.belvinor.android.podcast.app.search.suggest.contract.CollectionSuggestView
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.setHighlightedText
import io.belvinor.android.sdk.ktx.content.getCompatColor

import router.startRouter

class CollectionSuggestViewImpl(binding: ViewHolderAutoCompleteCollectionBinding) :
  CollectionSuggestView {

  /**
   * The context is read once at construction and reused for every routing call.
   */
  private val context = binding.context
  private val titleView = binding.stvTitle
  private val logoView = binding.ivLogo

  override fun highlightTitle(text: String, highlightText: String) {
    titleView.setHighlightedText(text, highlightText, titleView.context.getCompatColor(R.color.c_bright_cyan))
    // The logo is always the generic search icon, whatever collection is shown.
    logoView.setImageResource(R.drawable.ic_system_search)
  }

  override fun openPage(path: String) {
    context.startRouter(path)
  }
}
