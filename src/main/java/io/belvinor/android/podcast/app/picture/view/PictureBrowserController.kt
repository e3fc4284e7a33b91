/*
 * Runs the picture browser screen from the intent extras: bind builds the Picture list, then sets
 * up the horizontal list, the indicator dots and the scroll listener in that order. The three
 * fields are state shared by those steps. pictures must be filled before any setup call, because
 * each one reads it. On scroll, the item under the horizontal center becomes current. Its dot is
 * highlighted and a blurred, darkened copy of its preview becomes the list background,
 * cross-fading from the previous one.
 */
package io.belvinor.android.podcast.app.picture.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.SimpleColorFilter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.app.binding.PictureBrowserBinding2 as ItemPictureBrowserBinding
import io.belvinor.android.podcast.app.binding.PictureBrowserBinding
import io.belvinor.android.podcast.app.picture.view.preview.PictureViewHolder
import io.belvinor.android.podcast.app.picturemodel.PicturesInfo
import io.belvinor.android.podcast.app.picture.Picture
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.setVisible
import io.belvinor.android.podcast.utils.view.decoration.addVisibleRangeListener
import io.belvinor.android.podcast.utils.view.adapter.builder.createGeneric as makeNoStatus
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.glide.request.listener.ImageListener
import io.belvinor.android.sdk.glide.transform.BlurTransformation as BlurTransform
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.sdk.ktx.view.visibleIf

class PictureBrowserController {
  private var pictures: List<Picture> = emptyList()
  /**
   * This stays -1 until the scroll listener sets it, so the first callback with a centered item
   * always highlights and reloads, even for the starting page.
   */
  private var currentIndex = -1
  /**
   * This holds the last filtered drawable shown, which becomes the first layer of the next
   * cross-fade.
   */
  private var background: Drawable? = null

  private fun PictureBrowserBinding.addIndicators(
    count: Int,
    index: Int
  ) {

    // The initial highlight and background load sit inside this block, so they run only when
    // visibleIf yields the layout.
    layIndicators.visibleIf { count > 1 }?.let { root ->
      for (i in 0 until count) {
        val view = View(getContext()).apply {
          // Each dot is 16×3 dp with a 3 dp start margin after the first, so three dots span 54
          // dp.
          layoutParams =
            LinearLayout.LayoutParams(DimenUtils.dp2px(context, 16), DimenUtils.dp2px(context, 3))
              .apply {
                if (i > 0) {
                  marginStart = DimenUtils.dp2px(context, 3)
                }
              }

          ShapeBackgrounds
            .roundRectFillAttr(Color.WHITE)
            .setRadiusFull()
            .applyTo(this)
        }

        root.addView(view)
      }

      highlightIndicator(index)
      loadBackground(index)
    }
  }

  private fun PictureBrowserBinding.setupScrollListener() {
    rvPictures.addVisibleRangeListener {
      val layoutManager = rvPictures.layoutManager as? LinearLayoutManager ?: return@addVisibleRangeListener

      // The visible item whose bounds contain the horizontal center becomes the current one
      var centerPositionIndex = -1
      val centerX = rvPictures.width / 2

      // Positions whose view is not laid out are dropped; if two views share the center edge, the
      // later position wins.
      layoutManager.findFirstVisibleItemPosition().rangeTo(layoutManager.findLastVisibleItemPosition())
        .mapNotNull { pos ->
          layoutManager.findViewByPosition(pos)?.let { pos to it }
        }
        .forEach { (position, view) ->
          if (centerX in view.left..view.right) {
            centerPositionIndex = position
          }
        }

      // Returning when nothing straddles the center or the page is unchanged stops the background
      // from reloading on every scrolled pixel.
      if (centerPositionIndex < 0 || currentIndex == centerPositionIndex) {
        return@addVisibleRangeListener
      }

      highlightIndicator(centerPositionIndex)
      loadBackground(centerPositionIndex)
      currentIndex = centerPositionIndex
    }
  }

  private fun PictureBrowserBinding.setupPictureList(
    firstIndex: Int,
    trackBits: Event?
  ) {
    rvPictures.makeNoStatus<Picture> {
      model {
        setKeyFunction {
          it.url
        }
      }
      // Every holder receives the same parsed Event, which may be null.
      setViewHolder(true) {
        PictureViewHolder(ItemPictureBrowserBinding.inflate(it.inflater, it, false), trackBits)
      }
      rv {
        setHorizontal()
        addDefaultSnapHelper()
      }
    }
      .model
      .requester
      .setItems(pictures)

    // The list is scrolled to the requested page before it is made visible.
    rvPictures.scrollToPosition(firstIndex)
    rvPictures.setVisible(true)
  }

  private fun PictureBrowserBinding.highlightIndicator(index: Int) {
    // The dot at index is opaque and the others are at 0.3 alpha; an out-of-range index dims them
    // all.
    layIndicators.children.forEachIndexed { i, view ->
      view.alpha = if (i == index) 1f else 0.3f
    }
  }

  /**
   * This loads the preview of the picture at index with a blur of 150. The URL is null when the
   * index is out of range or the picture has no preview.
   */
  private fun PictureBrowserBinding.loadBackground(index: Int) {
    val imageListener = object : ImageListener<Drawable?> {
      // On failure the background falls back to plain black; the resource argument is not used.
      override fun onShow(resource: Drawable?) {
        rvPictures.setBackgroundColor(Color.BLACK)
      }

      override fun onHide(t: Drawable?) {
        // A 30% black filter darkens the blurred preview; a null drawable leaves the background
        // unchanged.
        val filteredResource = (t ?: return).apply {
          colorFilter = SimpleColorFilter(ColorUtils.withAlpha(Color.BLACK, 0.3f))
        }

        // Cross-fades from the previous background to the new one
        val newBackground = background?.let { TransitionDrawable(arrayOf(it, filteredResource)) }
          ?: filteredResource

        rvPictures.background = newBackground
        (newBackground as? TransitionDrawable)?.startTransition(400)

        // Only the filtered drawable is kept, not the TransitionDrawable, so layers don't nest on
        // the next change.
        this@PictureBrowserController.background = filteredResource
      }
    }
    Glide.with(rvPictures.context)
      .asDrawable()
      .load(pictures.getOrNull(index)?.previewUrl)
      .transform(BlurTransform(150))
      .into(object : CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {
          // Clearing resets the flag, so this target accepts later results again.
          this.released = false
        }

        override fun onResourceReady(
          resource: Drawable,
          transition: Transition<in Drawable>?
        ) {
          // Results delivered after the target was cleared are ignored
          if (!this.released) {
            this.lastResource = resource
            imageListener.onHide(resource)
          }
        }

        override fun onLoadFailed(placeholder: Drawable?) {
          imageListener.onShow(this.lastResource)
          // After a failure, any resource later delivered to this target is ignored until
          // onLoadCleared resets the flag.
          this.released = true
        }

        private var lastResource: Drawable? = null
        private var released = false
      })
  }

  fun bind(binding: PictureBrowserBinding) {
    binding.getActivity()?.intent?.let { intent ->
      val trackBits = intent.getByteArrayExtra("track_bits")?.let { Event.parseFrom(it) }

      (intent.getStringExtra("pictures_info_json")?.fromJsonOrNull(PicturesInfo::class.java))?.let { info ->
        pictures = info.picUrlList.mapIndexed { index, url ->
          Picture(url, info.previewUrlList.getOrNull(index))
        }
        // The setup order is fixed: the list and indicators use info.index, and the scroll
        // listener is added after the starting page is set.
        binding.setupPictureList(info.index, trackBits)
        binding.addIndicators(pictures.size, info.index)
        binding.setupScrollListener()
      }
    }
  }
}
