/*
 * Declares a view exposing a volume range pair and a subtitle setter.
 */
package io.belvinor.android.podcast.app.playerpage.contract

interface ProgressView2 {

  val volumeRange: Pair<Float, Float>

  fun setSubtitle(subtitle: String)
}
