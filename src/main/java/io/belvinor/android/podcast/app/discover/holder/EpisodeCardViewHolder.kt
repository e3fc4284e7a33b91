/*
 * Shows one discovery-page episode card. bind casts the item to DisRecomEpiWrapper, keeps it in a
 * field, sets the recommendation text and hands the episode to EpisodeViewBinder for its click
 * handling. It then fills the two image views in one of two ways, chosen by showBigImage at
 * construction. With showBigImage, the big view shows the episode picture and the small view shows
 * the related user's round avatar, which opens that user's page. Without it, the views show the
 * middle picture and the episode picture. The stored wrapper is read only at click time, so
 * tracking uses whichever item was bound last.
 */
package io.belvinor.android.podcast.app.discover.holder

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import io.belvinor.android.podcast.app.binding.VhDiscoverEpisodeBinding
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.AddPodcastEpisodeHolder2
import router.startRouter
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.track.trackViewUser
import io.belvinor.android.podcast.glide.placeholderAvatar
import io.belvinor.android.podcast.model.imageUrl
import io.belvinor.android.podcast.model.wrapper.model.DisRecomEpiWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.loadImage
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.visibleIf

/**
 * 用于展示发现页的单集栏目
 */
class EpisodeCardViewHolder(
  val binding: VhDiscoverEpisodeBinding,
  private val showBigImage: Boolean
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

  /**
   * Set by bind and read by clickAction and onAvatarClick when a click happens; before the first
   * bind, the event title and content fall back to empty strings.
   */
  private var wrapper: DisRecomEpiWrapper? = null

  /**
   * Passed to EpisodeViewBinder and reused for avatar clicks, so both kinds of click report the
   * same section type, title and description.
   */
  private val clickAction: (EventEditor) -> Unit = {
    it.contentAddInfo {
      type = "DISCOVERY_COLLECTION"
      title = wrapper?.sectionTitle ?: ""
      content = wrapper?.description ?: ""
    }
  }

  private val clickHandler = EpisodeViewBinder(AddPodcastEpisodeHolder2(binding)) {
    clickListener = clickAction
  }

  /**
   * Runs only when showBigImage is set, so the value reaching applyImageSize is 27; otherwise the
   * small view keeps its layout size.
   */
  init {
    if (showBigImage) {
      applyImageSize(
        if (showBigImage) {
          27
        } else {
          24
        }
      )
    }
  }

  /**
   * A null smallImage hides ivSmall, but loadImage is still called on it with null.
   */
  private fun loadImages(largeImage: String?, smallImage: String?) {
    binding.ivBig.loadImage(largeImage)
    binding.ivSmall.visibleIf { smallImage != null }
    binding.ivSmall.loadImage(smallImage)
  }

  @SuppressLint("CheckResult")
  private fun bindImages(ep: EpisodeWrapper) {
    val largePicUrl = ep.raw.image?.middlePicUrl
    val picUrl = ep.imageUrl
    // If the middle picture is missing or is the same as picUrl, one image is shown and ivSmall
    // is hidden rather than showing the same picture twice.
    if (largePicUrl != null && largePicUrl != picUrl) {
      loadImages(largePicUrl, picUrl)
    } else {
      loadImages(picUrl, null)
    }
    // Clicks on the small image do nothing here
    binding.ivSmall.clicks().subscribe { }
  }

  @SuppressLint("CheckResult")
  private fun bindUserImages(ep: EpisodeWrapper, user: User?) {
    binding.ivBig.loadImage(ep.imageUrl)
    val avatarUrl = user?.avatar?.picture?.thumbnailUrl
    // The avatar is loaded through a safe call on visibleIf's result, drawn as a circle with a
    // 1.5dp border, with a placeholder shown while it loads.
    binding.ivSmall.visibleIf { !avatarUrl.isNullOrEmpty() }?.load2<Bitmap>(avatarUrl) {
      val borderWidth = binding.ivSmall.context.dpToPx(1.5f)
      transform(CircleBorderTransformation(borderWidth.toInt()))
      placeholderAvatar()
    }
    // A new click subscription is made on every bind; it opens the given user's page.
    binding.ivSmall.clicks().subscribe { onAvatarClick(user) }
  }

  /**
   * The value is turned into pixels by ResourceUtils and applied to both height and width, so
   * ivSmall stays square.
   */
  private fun applyImageSize(dimen: Int) {
    val imgSize = ResourceUtils.getPixelSize(dimen)
    binding.ivSmall.updateLayoutParams<ConstraintLayout.LayoutParams> {
      height = imgSize
      width = imgSize
    }
  }

  /**
   * Items that are not a DisRecomEpiWrapper are ignored, and the views keep their previous
   * content.
   */
  override fun bind(item: Any) {
    val wrapper = item as? DisRecomEpiWrapper ?: return
    this.wrapper = wrapper
    binding.tvRecommend.text = wrapper.recommendation
    val ep = wrapper.episode
    clickHandler.bindEpisode(ep)
    if (showBigImage) {
      bindUserImages(ep, wrapper.relatedUser)
    } else {
      bindImages(ep)
    }
  }

  /**
   * Does nothing without a uid. Otherwise it records a user view with the section info and the
   * episode's read-track info, then routes to userUrl(uid).
   */
  private fun onAvatarClick(user: User?) {
    val uid = user?.uid ?: return
    uid.trackViewUser(getRootPageNames(binding)) {
      clickAction(this)
      addReadTrackInfo(wrapper?.episode?.raw?.readTrackInfo)
    }
    getContext(binding).startRouter(userUrl(uid))
  }
}
