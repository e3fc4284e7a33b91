/*
 * Mutable result of PopupTipHelper.computePosition: the chosen side, arrow offset, popup size,
 * offsets from the anchor and the container-relative tip point.
 */
package io.belvinor.android.podcast.utils.popuptip

class PopupTipPosition {
  var above = false
  var arrowOffset = 0
  var popupWidth = 0
  var popupHeight = 0
  var offsetX = 0
  var offsetY = 0

  var tipX = 0
  var tipY = 0

  /**
   * Value equality over all eight fields, so two computed placements can be compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PopupTipPosition

    if (above != other.above) return false
    if (arrowOffset != other.arrowOffset) return false
    if (popupWidth != other.popupWidth) return false
    if (popupHeight != other.popupHeight) return false
    if (offsetX != other.offsetX) return false
    if (offsetY != other.offsetY) return false
    if (tipX != other.tipX) return false
    if (tipY != other.tipY) return false

    return true
  }

  /**
   * Combines the same eight fields as equals with multiplier 31, so equal positions hash alike.
   */
  override fun hashCode(): Int {
    var result = above.hashCode()
    result = 31 * result + arrowOffset
    result = 31 * result + popupWidth
    result = 31 * result + popupHeight
    result = 31 * result + offsetX
    result = 31 * result + offsetY
    result = 31 * result + tipX
    result = 31 * result + tipY
    return result
  }
}
