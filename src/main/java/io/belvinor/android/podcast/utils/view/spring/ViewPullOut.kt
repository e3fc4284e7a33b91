/*
 * Sets translationY to height minus offset, so the view sits one height down at offset 0 and in
 * place at full offset.
 */
package io.belvinor.android.podcast.utils.view.spring

import android.view.View

class ViewPullOut(
  override val view: View
) : PullOutView {

  override val height: Int
    get() = view.height

  override fun setOffset(offset: Int) {
    view.translationY = -(offset - height).toFloat()
  }
}
