/*
 * Receiver that PlaySpeedManager uses to push speed and mode changes.
 */
package io.belvinor.android.podcast.app.playback.control

interface SpeedView {

  fun changeSpeed(
    speed: Float,
    shouldSwitchMode: Boolean = false
  )

  fun setRadioMode(isRadio: Boolean)
}
