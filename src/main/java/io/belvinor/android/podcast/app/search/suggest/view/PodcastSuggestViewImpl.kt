/*
 * Android view side of a podcast suggestion row. It highlights the keyword inside the title, loads
 * the cover image with rounded corners, navigates through the router and reads root page names
 * from the binding for tracking.
 */
package io.belvinor.android.podcast.app.search.suggest.view

import app.podcast.cosmos.R

import com.ralrero.podcast.proto.PageName

import io.belvinor.android.podcast.app.binding.ViewHolderAutoCompletePodcastBinding
import io.belvinor.android.podcast.app.search.suggest.contract.PodcastSuggestView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.setHighlightedText
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.content.getCompatColor
import io.belvinor.android.sdk.ktx.dimen.getDimen

import router.startRouter

class PodcastSuggestViewImpl(val binding: ViewHolderAutoCompletePodcastBinding) :
  PodcastSuggestView {

  override fun showPodcast(highlightText: String, text: String, logo: String) {
    // The order changes here: showPodcast receives the keyword first, but setHighlightedText takes
    // the full text first and the keyword second.
    binding.title.setHighlightedText(
      text,
      highlightText,
      binding.context.getCompatColor(R.color.c_bright_cyan)
    )
    // The corners use the default corner radius dimension, and the placeholder drawable is shown
    // until the image loads.
    binding.logo.load(logo) {
      transform(
        RoundedCornersTransformation(
          binding.context.getDimen(R.dimen.utils_default_corner_radius)
        )
      )
      placeholder(R.drawable.placeholder_corner_3)
    }
  }

  override fun openPage(path: String) {
    binding.context.startRouter(path)
  }

  /**
   * Computed from the binding on every access rather than cached.
   */
  override val pageNames: Pair<PageName, PageName>
    get() = binding.getRootPageNames()
}
