/*
 * Contract for a ranked podcast row: binding data, opening, tracking menu.
 */
package io.belvinor.android.podcast.app.podcastitem.presenter

interface PodcastItemPresenter {
    fun openPodcast()
    fun showMoreMenu()
    fun bind(wrapper: Any, i: Int)
}
