/*
 * Strips leading whitespace from an Editable in place.
 */
package io.belvinor.android.podcast.utils.view

import android.text.Editable

/**
 * 删除开头空白字符
 *
 */
fun Editable.trimLeadingWhitespace() {
  var i = 0
  var position = -1
  while (i < length) {
    val char = this[i]
    if (!char.isWhitespace()) {
      position = i
      break
    }
    i++
  }
  // If the text is all whitespace or empty, everything is cleared; a position of 0 means there is
  // nothing to trim.
  if (position == -1) {
    delete(0, length)
  } else if (position in 1 until length) {
    delete(0, position)
  }
}
