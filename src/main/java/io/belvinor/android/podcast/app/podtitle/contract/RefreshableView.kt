/*
 * Extends PodcastPresenter with one call, onRefresh, and nothing more.
 */
package io.belvinor.android.podcast.app.podtitle.contract

import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastPresenter

interface RefreshableView : PodcastPresenter {

    fun onRefresh()
}
