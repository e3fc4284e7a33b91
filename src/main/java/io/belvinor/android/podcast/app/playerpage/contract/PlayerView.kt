/*
 * Declares a player view with timer-change listener registration, setters for title, theme, speed
 * and timer, and a mutable visibility flag.
 */
package io.belvinor.android.podcast.app.playerpage.contract

import com.ralrero.podcast.proto.PageName
import io.reactivex.Observable

interface PlayerView {

  val pageNames: Pair<PageName, PageName>

  fun setOnTimerChanged(listener: (value: Long) -> Unit)

  var isVisible: Boolean

  fun setTitle(title: String)

  /**
   * Detach events arrive as an Observable<Unit> and carry nothing beyond the event.
   */
  val detaches: Observable<Unit>

  fun setPauseOnEndChecked(checked: Boolean)

  fun setThemeColor(color: Int)

  fun setSpeed(speed: Float, animate: Boolean)

  fun resetTimerMax()

  fun clickSpeedSettingDelayed()

  fun setTimerActive(active: Boolean)

  fun setPodcastSpeedMode(isPodcast: Boolean, animate: Boolean)

  fun hideTimerHint()

  fun showRemaining(seconds: Long)
}
