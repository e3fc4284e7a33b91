/*
 * Declares a presenter that joins paging and podcast presenter behaviour with pid lookup,
 * recommendation closing, loading, subscribe clicks and release.
 */
package io.belvinor.android.podcast.app.podlist.contract2

import io.belvinor.android.podcast.app.podcast.detail.contract.PagingView
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastPresenter

interface HomePresenter : PagingView, PodcastPresenter {
    fun getPid(): String
    fun closeRecommends()
    fun loadData()
    fun onSubscribeClick(): Boolean
    fun release()
}
