/*
 * Defines what a play-bar presenter can drive: navigation, visibility, text, image, progress and
 * play-button state. It also exposes the page tracker and the click stream the presenter listens
 * to.
 */
package io.belvinor.android.podcast.app.playbar.control

import io.reactivex.Observable
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.track.PageTrackable

interface PlayBarView {
    fun openPlayerPage()

    fun openPlaylist()

    fun setLog(log: String)

    fun setEnabled(enabled: Boolean)

    val player: PageTrackable
    fun setVisible(visible: Boolean)

    fun setStation(station: Boolean)

    /**
     * Each of setTitle and setDescription takes a string resource or a literal, and both default
     * to null.
     */
    fun setTitle(titleRes: Int? = null, title: String? = null)

    fun setDescription(descRes: Int? = null, desc: String? = null)

    fun setImage(image: Any?)

    fun setProgress(progress: Float)

    fun setPlayable(playable: Boolean)

    fun setPlayState(state: PlayButtonState)

    fun setDescriptionProvider(descriptionProvider: () -> String)

    val clicks: Observable<Unit>
}
