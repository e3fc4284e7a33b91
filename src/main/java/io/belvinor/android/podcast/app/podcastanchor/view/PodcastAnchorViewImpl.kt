/*
 * Fills a row of up to three avatar images and a sliced text line from a binding. With anchors, it
 * loads each anchor's avatar, joins nicknames with "、" and can append a highlighted update-time
 * suffix. Without anchors, it hides the avatars and shows the author name instead. Both paths
 * build the text with the same relative-time suffix.
 */
package io.belvinor.android.podcast.app.podcastanchor.view

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.AnchorsBinding
import io.belvinor.android.podcast.app.podcastanchor.listener.PodcastAnchorsView
import io.belvinor.android.podcast.glide.placeholderAvatar
import io.belvinor.android.podcast.model.avatarThumbnailUrl
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.TimeFormatter
import io.belvinor.android.podcast.utils.view.accessibility.setLazyContentDescription as setAccessibilityDescription
import io.belvinor.android.podcast.utils.view.appendHighlight
import io.belvinor.android.podcast.utils.view.appendText
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.ktx.dimen.dp2px
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.view.visibleIf
import io.belvinor.android.widget.slicetext.SliceTextView
import io.belvinor.android.widget.slicetext.builder.buildSlices as setSlices

class PodcastAnchorViewImpl(binding: AnchorsBinding) : PodcastAnchorsView {

  private val anchor1: ImageView
  private val anchor2: ImageView
  private val anchor3: ImageView
  private val stvAnchors: SliceTextView
  private val defaultColor: Int

  init {
    anchor1 = binding.ivAnchor1
    anchor2 = binding.ivAnchor2
    anchor3 = binding.ivAnchor3
    stvAnchors = binding.stvAnchors
    // Resolved once from the view's context; it colors the author name and every update suffix.
    defaultColor = stvAnchors.context.getColorCompat(R.color.utils_very_dark_grayish_blue_ar30)
  }

  override fun showAnchors(anchors: List<User>, podcast: Podcast?) {
    arrayOf(anchor1, anchor2, anchor3).forEachIndexed { index, view ->
      view.visibility = View.VISIBLE
      // getOrNull yields a null url for slots beyond the list, so with two anchors the third image
      // ends up hidden.
      val url = anchors.getOrNull(index)?.avatarThumbnailUrl
      // the avatar view is only shown when the anchor has an avatar url
      view.visibleIf { !url.isNullOrEmpty() }?.load2<Bitmap>(url) {
        transform(CircleBorderTransformation(view.context.dp2px(1.5f)))
        placeholderAvatar()
      }
    }
    // Both an empty anchor list and all-blank nicknames give null instead of an empty string.
    stvAnchors.text = anchors.map { it.nickname }.joinToString("、").ifBlank { null }
    stvAnchors.setSlices {
      val text = anchors.map { it.nickname }.joinToString("、").ifBlank { null }
      text?.let {
        // Nicknames use the view's current default text color, while the suffix uses the fixed
        // defaultColor.
        appendText(it, stvAnchors.textColors.defaultColor)
      }
      podcast?.let {
        // Only reached when the presenter passed the podcast, meaning showUpdate was true.
        appendHighlight(getUpdateText(it), defaultColor, false)
      }
    }
    stvAnchors.setAccessibilityDescription {
      ResourceUtils.getFormattedString(
        R.string.acc_podcaster_prefix_formatter, stvAnchors.text
      )
    }
  }

  override fun showAuthor(podcast: Podcast, showUpdate: Boolean) {
    // The author path has no avatars, so all three slots are removed from layout rather than kept
    // invisible.
    arrayOf(anchor1, anchor2, anchor3).forEach { it.visibility = View.GONE }
    stvAnchors.setSlices {
      // A null author becomes an empty string, so the update suffix can still appear on its own.
      appendText(podcast.author ?: "", defaultColor)
      if (showUpdate) {
        appendHighlight(getUpdateText(podcast), defaultColor, false)
      }
    }
  }

  private fun getUpdateText(podcast: Podcast): String {
    // Returns an empty string when there is no latest episode date or the formatted time is empty.
    // Otherwise, a relative time X becomes " · X更新".
    return podcast.latestEpisodePubDate?.let { TimeFormatter.formatRelativeTime(it) }?.ifEmpty { null }?.let {
      " · ${it}更新"
    } ?: ""
  }
}
