/*
 * Receives each button state to draw, such as those chosen by PlayerStatePresenter.
 */
package io.belvinor.android.podcast.app.player.control

interface PlayButtonView {
    fun renderState(state: PlayButtonState)
}
