/*
 * Binds one episode card in the pilot-episode carousel. bind ignores any data that is not an
 * EpisodeWrapper. For an EpisodeWrapper, EpisodeViewBinder fills the shared episode views, then
 * the duration is set, and last bindCover styles the cover area from the episode's podcast.
 * bindCover paints a rounded background in the podcast's dark color, puts a faint white
 * top-to-bottom gradient on the podcast name, and loads the thumbnail with a thin translucent
 * circular border.
 */
package io.belvinor.android.podcast.app.discover.holder

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.VhDiscoverPilotEpisodeBinding
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.AddPodcastEpisodeHolder
import io.belvinor.android.podcast.model.getDurationSec
import io.belvinor.android.podcast.model.getPodcastDarkColor
import io.belvinor.android.podcast.model.getPodcastThumbnailUrl
import io.belvinor.android.podcast.model.getPodcastTitle
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.time.formatShortDuration
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillAttr
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.graphics.withAlpha

class EpisodeCardHolder(binding: VhDiscoverPilotEpisodeBinding) : RecyclerView.ViewHolder(binding.root), ItemBinder {

  private val layout = binding.cover.root

  private val podNameView = binding.cover.podNameText

  private val coverView = binding
    .cover
    .coverImage

  private val durationView = binding.duration

  /**
   * AddPodcastEpisodeHolder is built from this same binding, so the binder and this holder write
   * into the same views. Each click is tagged with the content type "PILOT_EPISODE".
   */
  private val episodeAdapter = EpisodeViewBinder(AddPodcastEpisodeHolder(binding)) {
    clickListener = {
      contentAddInfo {
        type = "PILOT_EPISODE"
      }
    }
  }

  override fun bind(data: Any) {
    (data as? EpisodeWrapper)?.let {
      episodeAdapter.bindEpisode(it)
      // The duration in seconds is shown in the short format.
      durationView.text = it.getDurationSec().formatShortDuration()
      bindCover(it)
    }
  }

  private fun bindCover(epi: EpisodeWrapper) {
    epi.getPodcastDarkColor()
      .let { roundRectFillAttr(it) }
      .withDefaultCornerRadius()
      .applyTo(layout)
    with(podNameView) {
      text = epi.getPodcastTitle()
      // The gradient spans one line height, from white at 20% alpha to white at 5%. The int -1 is
      // opaque white (0xFFFFFFFF). CLAMP keeps the 5% color for any lines below the first.
      paint.shader = LinearGradient(
        0f,
        0f,
        0f,
        lineHeight.toFloat(),
        (-1).withAlpha(0.20f),
        (-1).withAlpha(0.05f),
        Shader.TileMode.CLAMP
      )
    }
    // The border width is 2dp converted to pixels for the device, and its color is white at 15%
    // alpha.
    coverView.load(epi.getPodcastThumbnailUrl()) {
      transform(
        CircleBorderTransformation(
          coverView.context.dpToPx(2),
          (-1).withAlpha(0.15f)
        )
      )
    }
  }
}
