/*
 * Declares start and stop calls, a visibility flag and a ratio conversion.
 */
package io.belvinor.android.podcast.app.playerpage.contract

interface SeekView2 {

  fun onStart()

  fun onStop()

  val isVisibleNow: Boolean

  fun toRatio(progress: Float): Float
}
