/*
 * Collects an ordered list of TextSlice entries for one TextView. Text methods wrap strings in a
 * ColorSpan configured by a ColorSpanConfig block. Image methods turn a drawable or URL image span
 * into a one-character slice through toSlice. The context of the stored TextView resolves color
 * and drawable resources, and the TextView is passed on to image spans. Nothing is applied to a
 * view here; callers read the list through getSlices.
 */
package io.belvinor.android.widget.slicetext.builder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.belvinor.android.sdk.ktx.content.colorOf as getColorFromRes
import io.belvinor.android.widget.slicetext.TextSlice
import io.belvinor.android.widget.slicetext.span.ColorSpan
import io.belvinor.android.widget.slicetext.span.ImageClickSpan
import io.belvinor.android.widget.slicetext.span.UrlImageSpan

class SliceBuilder(val textView: TextView) {

  val context = textView.context

  /**
   * Slices keep their insertion order, and duplicates are kept.
   */
  private val slices = mutableListOf<TextSlice>()

  fun addSlice(slice: TextSlice) {
    slices.add(slice)
  }

  fun addText(str: String) {
    slices.add(TextSlice(str))
  }

  fun addColoredText(
    str: String,
    color: Int
  ) {
    addSpannedText(str) { this.color = color }
  }

  fun addClickableText(
    str: String,
    color: Int,
    clickBlock: (View) -> Unit
  ) {
    addSpannedText(str) {
      this.color = color
      this.clickListener = clickBlock
    }
  }

  fun addSpannedText(
    str: String,
    colorSpanConfig: ColorSpan.ColorSpanConfig.() -> Unit
  ) {
    slices.add(
      TextSlice(
        str,
        ColorSpan(colorSpanConfig)
      )
    )
  }

  fun addColorResText(
    str: String,
    colorRes: Int
  ) {
    addSpannedText(str) { color = getColorFromRes(context, colorRes) }
  }

  fun addDrawableRes(
    drawableRes: Int,
    size: Int,
    clickBlock: ((View) -> Unit)? = null
  ) {
    // A null result from getDrawable fails here through !!. The bounds are set to a size-by-size
    // square before the span is built, because ImageClickSpan reads the bounds width while it is
    // constructed.
    val drawable =
      ContextCompat.getDrawable(context, drawableRes)!!.apply {
        setBounds(0, 0, size, size)
      }
    addSlice(
      ImageClickSpan(
          textView = textView,
          drawable = drawable
        ) { clickBlock?.invoke(it) }
        .toSlice()
    )
  }

  fun addDrawable(
    drawable: Drawable,
    clickBlock: ((View) -> Unit)? = null
  ) {
    addSlice(
      ImageClickSpan(
          textView = textView,
          drawable = drawable
        ) { clickBlock?.invoke(it) }
        .toSlice()
    )
  }

  fun addUrl(
    url: String,
    config: UrlImageSpan.SpanConfig.() -> Unit
  ) {
    addSlice(
      UrlImageSpan.create {
          tv = this@SliceBuilder.textView
          this.url = url
          resetSize()
          config()
        }
        .toSlice()
    )
  }

  fun addSlices(sliceList: List<TextSlice>) {
    slices.addAll(sliceList)
  }

  fun addAllFrom(setter: SliceBuilder) {
    addSlices(setter.getSlices())
  }

  /**
   * Returns a copy, so later additions to this builder do not change a list already handed out.
   */
  fun getSlices(): List<TextSlice> = slices.toList()

}
