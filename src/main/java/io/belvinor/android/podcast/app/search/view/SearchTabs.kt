/*
 * String ids for the search tabs, shared by the presenters' tab checks and mappings.
 */
package io.belvinor.android.podcast.app.search.view

object SearchTabs {

    const val episode = "episode"
    const val podcast = "podcast"
    const val aggregate = "all"
    const val people = "user"
    const val inPodcast = "searchInPodcast"
}

/**
 * Only episode, podcast and people pass; null and the aggregate and in-podcast ids return false.
 */
fun isSupportedTab(tab: String?) = tab in arrayOf(SearchTabs.episode, SearchTabs.podcast, SearchTabs.people)
