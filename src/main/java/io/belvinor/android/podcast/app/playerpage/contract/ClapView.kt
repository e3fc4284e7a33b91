/*
 * Declares a clap view whose setColumns takes the same heights-and-indices shape that
 * ClapControl.get emits.
 */
package io.belvinor.android.podcast.app.playerpage.contract

import com.ralrero.podcast.proto.PageName

interface ClapView {

  val pageNames: Pair<PageName, PageName>

  fun setBounds(left: Float, right: Float)

  fun setRange(start: Float, end: Float)

  fun showToast(msg: String?)

  fun setClapColor(color: Int)

  fun showClapDone()

  fun setColumns(columns: List<Float>, clapped: Set<Int>)
}
