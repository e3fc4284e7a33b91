/*
 * Declares the calls a playback presenter receives: item changes with their list position, and
 * start and stop signals.
 */
package io.belvinor.android.podcast.app.playback.contract

import io.belvinor.android.podcast.model.MileageWrapper

interface PlaybackPresenter {

    fun onItemChanged(wrapper: MileageWrapper, position: Int)

    fun onStart()

    fun onStop()
}
