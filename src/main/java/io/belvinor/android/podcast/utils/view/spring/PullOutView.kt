/*
 * Contract for the view that SpringPullController slides in as the offset changes.
 */
package io.belvinor.android.podcast.utils.view.spring

import android.view.View

interface PullOutView {

  val view: View

  val height: Int

  fun setOffset(offset: Int)
}
