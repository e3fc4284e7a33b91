/*
 * Presenter contract that TitleHostPresenter implements: render one podcast and handle a tap.
 */
package io.belvinor.android.podcast.app.mine.podcast.card.contract

import io.belvinor.android.podcast.remote.model.Podcast

interface HostPresenter {
    fun showPodcast(podcast: Podcast)
    fun onClick()
}
