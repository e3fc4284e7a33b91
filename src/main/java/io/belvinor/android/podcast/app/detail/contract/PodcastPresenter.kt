/*
 * Presenter contract for a podcast card: binds a PodcastWrapper, reacts to clicks and forwards
 * corner rounding.
 */
package io.belvinor.android.podcast.app.detail.contract

import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper

interface PodcastPresenter {

    fun bindPodcast(podcastWrapper: PodcastWrapper)

    fun onPodcastClick()

    fun setRoundCorner(roundCorner: CornerPosition)
}
