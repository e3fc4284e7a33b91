/*
 * Declares the calls a podcast-detail view must also take here: a title, a background image and
 * its height, an episode list with a total count, an episode index with a url, opening a podcast,
 * clearing titles and a page-name pair.
 */
package io.belvinor.android.podcast.app.podtitle.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastView
import io.belvinor.android.podcast.remote.model.Podcast

interface EpisodeTitleView : PodcastView {

    fun showTitle(title: String)

    fun openPodcast(podcast: Podcast)

    fun getPageNamePair(): Pair<PageName?, PageName?>

    fun showBgImage(url: String?)

    fun showEpisodeList(totalCount: Int, episodeList: List<String?>)

    /**
     * deferred is false when callers leave it out.
     */
    fun updateBgHeight(deferred: Boolean = false)

    fun showEpisodeIndex(url: String?, index: Int)

    fun clearTitles()
}
