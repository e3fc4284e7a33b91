/*
 * Declares what an episode page view accepts: an episode to show, title, tags, optional subtitle,
 * description, expanded state, a text selection, and listeners for slice text, slice text clicks
 * and view clicks.
 */
package io.belvinor.android.podcast.app.episode.view

import android.view.View
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface EpisodePageView {
  /**
   * Both page names are always present; a missing one is reported as unspecified.
   */
  val pageNames: Pair<PageName, PageName>

  fun showEpisode(episode: EpisodeWrapper)

  fun setSliceTextListener(listener: (SliceBuilder.() -> Unit))

  fun setSliceTextClickListener(listener: (SliceBuilder.() -> Unit))

  fun setOnViewClick(listener: (View) -> Unit)

  fun setTitle(title: String)

  fun setTags(tags: List<String>)

  fun setSubtitle(subtitle: String?)

  fun setExpanded(expanded: Boolean)

  /**
   * The selection is a start offset plus a length, not an end offset.
   */
  fun setSelection(start: Int, len: Int)

  fun setDescription(description: String)
}
