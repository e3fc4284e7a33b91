/*
 * Groups the views of an episode card layout and builds from them the TitleViewHolder used for the
 * cover and info text. Every view except the root, the play view and the title is optional. Two
 * secondary constructors map the fields of two download layout bindings onto these parameters,
 * mostly by position.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.belvinor.android.podcast.app.binding.EpisodeDownloadBinding
import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeDownloadLayoutBinding
import io.belvinor.android.podcast.app.player.view.PlayOrBuyView
import io.belvinor.android.widget.slicetext.SliceTextView

class EpisodeViewWrapper(
  root: View,
  val vPlay: PlayOrBuyView,
  val coverImage: ImageView? = null,
  val dateText: TextView? = null,
  val durationText: TextView? = null,
  private val stvTitle: SliceTextView,
  private val commentCountText: TextView? = null,
  private val playCountText: TextView? = null,
  private val subtitleText: TextView? = null,
  val descText: SliceTextView? = null,
  val likeText: TextView? = null,
  val trialText: TextView? = null,
  val authorText: TextView? = null,
  val thumbImage: ImageView? = null,
  val badgeText: TextView? = null,
  val moreText: TextView? = null,
  val tagText: TextView? = null,
) : BaseViewHolder(root) {

  /**
   * The helper shares the cover, title and durationText views with this wrapper, so both can
   * change the same views.
   */
  val helper = TitleViewHolder(
    emptyArray(),
    root,
    coverImage,
    stvTitle,
    commentCountText,
    durationText,
    playCountText,
    subtitleText
  )

  /**
   * By position, tvTrial becomes dateText, tvPilot becomes durationText, tvInfo becomes
   * commentCountText, tvInfoDivider becomes playCountText, tvInfoAddition becomes subtitleText,
   * tvPlayCount becomes likeText, tvCommentCount becomes trialText, tvLabel becomes authorText and
   * ivEpiState becomes thumbImage.
   */
  constructor(root: View, vPlay: PlayOrBuyView, binding: EpisodeDownloadBinding) :
    this(root,
      vPlay,
      binding.ivEpisode,
      binding.tvTrial,
      binding.tvPilot,
      binding.stvTitle,
      binding.tvInfo,
      binding.tvInfoDivider,
      binding.tvInfoAddition,
      binding.tvDescription,
      binding.tvPlayCount,
      binding.tvCommentCount,
      binding.tvLabel,
      binding.ivEpiState,
      tagText = binding.tvDivider2
    )

  /**
   * This uses the same positional mapping as the other binding and also sets moreText from
   * tvDivider1; badgeText stays null in both constructors.
   */
  constructor(root: View, vPlay: PlayOrBuyView, binding: ViewHolderEpisodeDownloadLayoutBinding) :
    this(root,
      vPlay,
      binding.ivEpisode,
      binding.tvTrial,
      binding.tvPilot,
      binding.stvTitle,
      binding.tvInfo,
      binding.tvInfoDivider,
      binding.tvInfoAddition,
      binding.tvDescription,
      binding.tvPlayCount,
      binding.tvCommentCount,
      binding.tvLabel,
      binding.ivEpiState,
      moreText = binding.tvDivider1,
      tagText = binding.tvDivider2
    )
}
