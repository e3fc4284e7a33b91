/*
 * Shows a row of overlapping, circle-bordered avatars loaded with Glide, reusing existing
 * ImageView children by index and keeping surplus ones in a pool for later lists. Size and
 * distance come from attributes and must be non-zero. Each call to setAvatars rebinds the image,
 * description and click action of every item.
 */
package io.belvinor.android.podcast.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.belvinor.android.podcast.glide.placeholderAvatar
import io.belvinor.android.sdk.glide.GlideConfig
import io.belvinor.android.sdk.glide.isActivityDestroyed
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.sdk.ktx.res.useAttrs

class AvatarListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private var avatarSize = 0
  private var distance = 0
  private var border = 0

  init {
    useAttrs(attrs, R.styleable.widget_AvatarList) {
      avatarSize = getDimensionPixelSize(R.styleable.widget_AvatarList_widget_al_avatar_size, 0)
      distance = getDimensionPixelSize(R.styleable.widget_AvatarList_widget_al_avatar_distance, 0)
      // Zero, including an absent attribute, fails construction, since these two values set every
      // avatar's size and spacing.
      if (avatarSize == 0 || distance == 0) {
        throw IllegalArgumentException("avatar size or distance error")
      }
      border =
        getDimensionPixelSize(R.styleable.widget_AvatarList_widget_al_border, DimenUtils.dpToPx(context, 2))
    }
    orientation = HORIZONTAL
  }

  private val recycledViews = ArrayDeque<ImageView>()

  private fun getRecycledViewOrNew(): ImageView {
    return recycledViews.removeLastOrNull() ?: ImageView(context)
  }

  /**
   * Each triple holds the image source, the content description and an optional click action.
   */
  fun setAvatars(avatarList: List<Triple<String, String, (() -> Unit)?>>) {
    // A child already at this index is reused as it is, with its margin; views
    // are only added when the list grows.
    avatarList.forEachIndexed { index, (avatar, description, action) ->
      val view: ImageView = getChildAt(index) as? ImageView ?: getRecycledViewOrNew().apply {
        val lp = LayoutParams(
          avatarSize, avatarSize
        )
        if (index != 0) {
          // The margin is negative when distance is below size, which makes neighbours overlap:
          // size 40 and distance 28 give -12.
          lp.marginStart = distance - avatarSize
        }
        addView(this, lp)
      }
      // When isActivityDestroyed() reports true the image load is skipped, but the description and
      // listener are still updated.
      if (!view.isActivityDestroyed()) {
        fun RequestBuilder<Bitmap>.avatarTask() {
          transform(CircleBorderTransformation(border))
          placeholderAvatar()
        }
        Glide.with(view).asBitmap().run {
          load(avatar).run {
            if ((avatar as Any) is Int) {
              skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            } else {
              this
            }
          }
        }.apply {
          // The shared default builder, when present, is applied first, and the circle border and
          // placeholder are applied after it.
          GlideConfig.getDefaultBuilder()?.invoke(this)
          avatarTask()
        }.into(view)
      }
      view.contentDescription = description
      if (action != null) {
        view.setOnClickListener { action() }
      } else {
        // Cleared so a reused view does not keep an earlier item's action.
        view.setOnClickListener(null)
      }
    }
    // Walking from the end keeps lower indices valid while removing, and children that are not
    // ImageViews stay in place.
    for (i in childCount - 1 downTo avatarList.size) {
      val view = getChildAt(i)
      if (view is ImageView) {
        recycledViews += view
        removeView(view)
      }
    }
  }
}
