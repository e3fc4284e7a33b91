/*
 * Presenter contract for a host card: render one podcast and react to taps.
 */
package io.belvinor.android.podcast.app.mine.podcast.card.contract

import io.belvinor.android.podcast.remote.model.Podcast

interface HostCardPresenter {
    fun showPodcast(podcast: Podcast)
    fun onClick()
}
