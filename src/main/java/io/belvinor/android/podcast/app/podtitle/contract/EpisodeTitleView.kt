package io.belvinor.android.podcast.app.podtitle.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastView
import io.belvinor.android.podcast.remote.model.Podcast

interface EpisodeTitleView : PodcastView {

    fun showTitle(title: String)

    fun showPodcast2(podcast: Podcast)

    /**
     * Either page name in the pair may be null.
     */
    fun getPageNamePair(): Pair<PageName?, PageName?>

    fun showSubtitle(subtitle: String)

    fun showEpisodeList(totalCount: Int, episodeList: List<String?>)

    /**
     * isVip is false when callers leave it out.
     */
    fun updateBgHeightIfNeed(isVip: Boolean = false)

    fun showEpisodeIndex(index: String, episode: Int)

    fun clearTitles()
}
