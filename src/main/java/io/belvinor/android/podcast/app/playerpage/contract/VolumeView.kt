/*
 * Declares a view with a mute toggle, two level setters and a volumeState pair.
 */
package io.belvinor.android.podcast.app.playerpage.contract

import com.ralrero.podcast.proto.PageName

interface VolumeView {

  val volumeState: Pair<PageName, PageName>

  fun setMute(mute: Boolean)

  fun setVolumeLevel(level: Float)

  fun setLevel(level: Float)
}
