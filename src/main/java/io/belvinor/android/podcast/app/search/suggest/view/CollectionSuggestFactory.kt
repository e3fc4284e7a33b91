/*
 * Builds the view and presenter for one collection suggestion row from its binding, styles the
 * collection tag and wires throttled clicks on the whole row to the presenter. The click handler
 * calls the returned presenter instance, so callers must bind data to that same instance for taps
 * to act on it.
 */
package io.belvinor.android.podcast.app.search.suggest.view

import app.podcast.cosmos.R

import io.belvinor.android.podcast.app.binding.ViewHolderAutoCompleteCollectionBinding
import io.belvinor.android.podcast.app.search.suggest.contract.CollectionSuggestPresenter
import io.belvinor.android.podcast.app.search.suggest.presenter.CollectionSuggestPresenterImpl
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.ktx.content.getCompatColor
import io.belvinor.android.sdk.ktx.graphics.withAlpha

class CollectionSuggestFactory {

  fun create(
    binding: ViewHolderAutoCompleteCollectionBinding,
    searchCommonPresenter: HistoryView
  ): CollectionSuggestPresenter {
    val view = CollectionSuggestViewImpl(binding)
    val presenter = CollectionSuggestPresenterImpl(view, searchCommonPresenter)
    // Styling happens once per created holder rather than on each bind, and it uses no item data.
    styleTitle(binding)
    bindClick(binding, presenter)
    return presenter
  }

  private fun styleTitle(binding: ViewHolderAutoCompleteCollectionBinding) {
    with(binding.tvCollection) {
      // The tag background is the bright cyan colour at 0.15 alpha with the default corner radius,
      // while the text uses full cyan at size 10.
      ShapeBackgrounds.roundRectFillAttr(context.getCompatColor(R.color.utils_bright_cyan).withAlpha(0.15F))
        .withDefaultCornerRadius()
        .apply(this)
      setTextColor(context.getCompatColor(R.color.c_bright_cyan))
      textSize = 10F
    }
  }

  private fun bindClick(
    binding: ViewHolderAutoCompleteCollectionBinding,
    presenter: CollectionSuggestPresenter
  ) {
    // Taps pass through throttleClicks before reaching onItemClick, and the Disposable returned by
    // subscribe is not kept.
    binding.root.throttleClicks()
      .doOnNext { presenter.onItemClick() }
      .subscribe()
  }
}
