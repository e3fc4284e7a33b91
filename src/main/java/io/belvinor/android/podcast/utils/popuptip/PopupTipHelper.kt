/*
 * Works out where a tip bubble goes next to an anchor view, and builds the bubble's view and
 * style. computePosition measures the popup against the container rectangle and picks above or
 * below. It reserves padding for the arrow on the side facing the anchor, slides the arrow so the
 * bubble stays inside the margins, and fills a PopupTipPosition. createStyle reads a style
 * resource into the PopupStyleParam that the other two methods read.
 */
package io.belvinor.android.podcast.utils.popuptip

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.view.activity.inflate
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.sdk.ktx.content.color
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as getDimenPixelSize
import androidx.core.content.withStyledAttributes
import kotlin.math.max
import kotlin.math.min

internal object PopupTipHelper {
  fun computePosition(anchor: View, popupView: View, config: PopupComputePosConfig): PopupTipPosition? {
    val position = PopupTipPosition()
    val width = anchor.width
    val height = anchor.height
    // An anchor with no size yet gets no position, and callers get null.
    if (width <= 0 || height <= 0) return null
    val newY = config.anchorY + height
    val newX = config.anchorX + width
    val absoluteRect = config.containerRect
    // The anchor rectangle is anchorX/anchorY plus its size. If it lies wholly outside
    // containerRect on either axis, there is nothing to point at.
    if (config.anchorY > absoluteRect.bottom || newY < absoluteRect.top) return null
    if (config.anchorX > absoluteRect.right || newX < absoluteRect.left) return null

    val y = config.anchorY
    val anchorBottom = y + height
    val spaceAbove = y - absoluteRect.top
    // Example: container top 0, height 1000, anchor y 300, height 100 gives spaceAbove 300 and
    // spaceBelow 600.
    val spaceBelow = (absoluteRect.height() - spaceAbove - height)
    val styleParam = config.styleParam
    val arrowHeight = styleParam.halfArrowWidth
    // Width is capped at the container less a horizontal margin on each side, and height at the
    // container.
    popupView.measure(
      View.MeasureSpec.makeMeasureSpec(
        absoluteRect.width() - styleParam.horizontalMargin * 2,
        View.MeasureSpec.AT_MOST
      ),
      View.MeasureSpec.makeMeasureSpec(
        absoluteRect.height(),
        View.MeasureSpec.AT_MOST
      )
    )
    val popupWidth = popupView.measuredWidth

    // Once setPadding below has run, one side is non-zero and the measured height already holds
    // the arrow strip, so it is not added twice.
    val paddingVertical =
      (if (popupView.paddingTop <= 0 && popupView.paddingBottom <= 0) arrowHeight else 0)
    val popupHeight = popupView.measuredHeight + paddingVertical
    // Precedence is mustAbove, mustBelow, aboveIfEnough, belowIfEnough, then the larger side. The
    // must modes give null when the popup does not fit, and a tie goes below.
    val above: Boolean = when {
      styleParam.mustAboveAnchor -> {
        if (spaceAbove < popupHeight) return null
        true
      }
      styleParam.mustBelowAnchor -> {
        if (spaceBelow < popupHeight) return null
        false
      }
      styleParam.aboveAnchorIfEnough -> {
        if (spaceAbove >= popupHeight) {
          true
        } else {
          spaceAbove > spaceBelow
        }
      }
      styleParam.belowAnchorIfEnough -> {
        if (spaceBelow >= popupHeight) {
          false
        } else {
          spaceAbove > spaceBelow
        }
      }
      else -> {
        spaceAbove > spaceBelow
      }
    }
    // The arrow strip sits on the side facing the anchor: bottom padding when above, top padding
    // when below.
    val pr = when {
      above -> {
        0 to arrowHeight
      }
      else -> {
        arrowHeight to 0
      }
    }
    popupView.setPadding(0, pr.first, 0, pr.second)
    // The anchor centre is measured from the container's left edge, and disR is the room from
    // there to the container's right edge.
    val anchorCenterX = anchor.width / 2 + config.anchorX - absoluteRect.left
    val disR = absoluteRect.width() - anchorCenterX
    val arrowSpan = styleParam.arrowSpan
    // Arrow offset inside the popup, keeping the popup within the container
    var xOffset = popupWidth - arrowSpan
    xOffset = when {
      anchorCenterX < arrowSpan / 2 -> 0
      disR < arrowSpan / 2 -> {
        xOffset
      }
      else -> {
        val disL = anchorCenterX - arrowSpan / 2
        val disR = disR - arrowSpan / 2
        if (disL < disR) {
          // it is the smallest offset that keeps the popup's right part within disR. The arrow
          // aims for the popup centre but goes no further than disL, then is pulled back to leave
          // horizontalMargin. Example: width 1000, popupWidth 300, arrowSpan 20, margin 16, centre
          // 100 gives disL 90; min(140, 90) = 90 leaves 0 < 16, so 74 is used, and the popup
          // starts at 16.
          max(0, xOffset - disR).let {
            max(it, min(xOffset / 2, disL)).let { xOffsetL ->
              if (disL - xOffsetL < styleParam.horizontalMargin) {
                max(it, min(disL - styleParam.horizontalMargin, disL))
              } else {
                xOffsetL
              }
            }
          }
        } else {
          // This mirrors the left case, measured from the right edge, and is turned back into a
          // left-based offset by subtracting from xOffset.
          max(0, xOffset - disL).let {
            max(it, min(xOffset / 2, disR)).let { xOffsetR ->
              (xOffset - if (disR - xOffsetR < styleParam.horizontalMargin) {
                max(it, min(disR - styleParam.horizontalMargin, disR))
              } else {
                xOffsetR
              })
            }
          }
        }
      }
    }
    position.above = above
    position.arrowOffset = xOffset
    position.popupWidth = popupWidth
    position.popupHeight = popupHeight

    // Shifts the popup left of the anchor so the arrow centre meets the anchor centre; with anchor
    // width 80 and offset 74 this is -(74 + 10 - 40) = -44.
    val disX = -(xOffset + arrowSpan / 2 - width / 2)
    val disY = when {
      // Measured from the anchor's bottom edge: above climbs over the anchor, the popup and the
      // margin, while below only adds the margin.
      above -> -(height + popupHeight + styleParam.verticalMargin)
      else -> styleParam.verticalMargin
    }
    position.offsetX = disX
    position.offsetY = disY

    position.tipX = disX + config.offsetX
    // The popup's absolute top is made relative to the container top, e.g. anchorY 300, margin 8,
    // height 120, above gives 172.
    position.tipY = when {
      above -> {
        config.anchorY - styleParam.verticalMargin - popupHeight
      }
      else -> {
        anchorBottom + styleParam.verticalMargin
      }
    } - absoluteRect.top
    return position
  }

  fun createContentView(context: Context, content: String?, styleParam: PopupStyleParam): View {
    val view = context.inflate(R.layout.utils_layout_popup_tip, context.createFrame(), false)
    val tv: TextView = view.findViewById(R.id.tvTip)
    tv.text = content
    tv.setTextColor(styleParam.textColor)
    // createStyle leaves -1 when the attribute is absent, so the layout's own text size stays.
    if (styleParam.textSize > 0) {
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleParam.textSize)
    }
    // Keeps the popup at least as wide as the arrow, so popupWidth - arrowSpan in computePosition
    // is not negative when the container is wide enough.
    view.minimumWidth = styleParam.arrowSpan
    return view
  }

  fun createStyle(context: Context, @StyleRes styleRes: Int): PopupStyleParam {
    // Resource dimensions serve as defaults for any attribute the style leaves out.
    val dCornerRadius = context
      .getDimenPixelSize(R.dimen.utils_popup_tip_default_corner_radius)
    val dArrowWidth = context
      .getDimenPixelSize(R.dimen.utils_popup_tip_default_arrow_width)
    val dVerticalMargin = context
      .getDimenPixelSize(R.dimen.utils_popup_tip_default_vertical_margin)
    val dHorizontalMargin = context
      .getDimenPixelSize(R.dimen.utils_popup_tip_default_horizontal_margin)
    val styleParam = PopupStyleParam()
    context.withStyledAttributes(
      styleRes, R.styleable.widget_PopupTip
    ) {
      styleParam.cornerRadius = getDimensionPixelSize(
        R.styleable.widget_PopupTip_widget_pt_corner_radius, dCornerRadius
      )
      styleParam.arrowWidth = getDimensionPixelSize(
        R.styleable.widget_PopupTip_widget_pt_arrow_width, dArrowWidth
      )
      styleParam.verticalMargin = getDimensionPixelSize(
        R.styleable.widget_PopupTip_widget_pt_vertical_margin, dVerticalMargin
      )
      styleParam.horizontalMargin = getDimensionPixelSize(
        R.styleable.widget_PopupTip_widget_pt_horizontal_margin, dHorizontalMargin
      )
      // With all four placement flags false, computePosition puts the popup on the side with more
      // room.
      styleParam.aboveAnchorIfEnough = getBoolean(
        R.styleable.widget_PopupTip_widget_pt_above_anchor_if_enough, false
      )
      styleParam.belowAnchorIfEnough = getBoolean(
        R.styleable.widget_PopupTip_widget_pt_below_anchor_if_enough, false
      )
      styleParam.mustAboveAnchor = getBoolean(
        R.styleable.widget_PopupTip_widget_pt_must_above_anchor, false
      )
      styleParam.mustBelowAnchor = getBoolean(
        R.styleable.widget_PopupTip_widget_pt_must_below_anchor, false
      )
      styleParam.backgroundColor = getColor(
        R.styleable.widget_PopupTip_widget_pt_background_color, 0
      )
      styleParam.textColor = getColor(
        R.styleable.widget_PopupTip_widget_pt_text_color, context.color(R.color.utils_white)
      )
      styleParam.textSize = getDimensionPixelSize(
        R.styleable.widget_PopupTip_widget_pt_text_size, -1
      ).toFloat()

    }
    return styleParam
  }

}
