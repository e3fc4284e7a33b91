package io.belvinor.android.podcast.app.playerpage.contract

import com.ralrero.podcast.proto.PageName
import io.reactivex.Observable

interface PlayerView {

  val pageNames: Pair<PageName, PageName>

  fun setOnClap(listener: (timestamp: Long) -> Unit)

  var isVisible: Boolean

  fun setTitle(title: String)

  val claps: Observable<Unit>

  fun setMuted(muted: Boolean)

  fun setSpeedIndex(index: Int)

  fun setVolume(value: Float, target: Boolean)

  fun showLoading()

  fun hideLoading()

  fun setPlaying(playing: Boolean)

  fun setControls(start: Boolean, end: Boolean)

  fun showError()

  fun setPosition(position: Long)
}
