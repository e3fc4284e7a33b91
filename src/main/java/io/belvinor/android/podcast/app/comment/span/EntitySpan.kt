/*
 * Bundles the spans drawn for one comment entity: a tinted rounded background, an image and a
 * colored title. The image and the title both run the entity's click block. setEntitySpan places
 * these spans, and spanList and length expose them through CommentEditText.MarkSpan.
 */
package io.belvinor.android.podcast.app.comment.span

import android.widget.TextView
import io.belvinor.android.podcast.app.comment.view.widget.CommentEditText
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.widget.slicetext.span.ColorSpan
import io.belvinor.android.widget.slicetext.span.RoundedBackgroundSpan
import io.belvinor.android.widget.slicetext.span.UrlImageSpan

class EntitySpan(
  private val view: TextView,
  private val radius: Int,
  val entity: CommentEntity
) : CommentEditText.MarkSpan {

  private var selected: Boolean = false

  override val spanList: List<Any> get() {
    return spans
  }

  fun isSelected(): Boolean {
    return selected
  }

  val backgroundSpan: RoundedBackgroundSpan =
    RoundedBackgroundSpan(view, ColorUtils.withAlpha(radius, 0.09f))

  val textSpan: ColorSpan = ColorSpan {
    color = radius
    clickListener = { this@EntitySpan.entity.clickBlock() }
  }

  val sliceSpan: Any = UrlImageSpan.create {
    tv = this@EntitySpan.view
    url = this@EntitySpan.entity.imageUrl
    resetSize()
    val context = tv.context
    ratio = DimenUtils.dp(context, 2).toFloat()
    onClick = { this@EntitySpan.entity.clickBlock() }
  }

  override val length: Int = entity.text.length

  /**
   * This is declared after the three spans because initializers run in order, and an earlier list
   * would hold nulls.
   */
  private val spans: List<Any> = listOf(backgroundSpan, sliceSpan, textSpan)

  /**
   * The copy builds new child spans, so it must be placed again with setEntitySpan.
   */
  fun withRadius(radius: Int): EntitySpan {
    return EntitySpan(
      view,
      radius,
      entity
    )
  }
}
