/*
 * Contract for the podcaster detail page's data side, paged through PageLoader<Any>. It holds the
 * current podcast and a ListStore requester for list edits, loads or removes remote data, and
 * tracks which tip rows were dismissed for each podcast.
 */
package io.belvinor.android.podcast.app.podcaster.detail.view

import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.Completable
import io.reactivex.Single

interface PodcasterDetailView : PageLoader<Any> {

	var podcast: Podcast?

	fun setRequester(requester: ListStore<Any>)

	fun loadPodcast(): Single<Podcast>

	fun remove(id: String): Completable

	fun showEpisodes(list: MutableList<Any>)

	fun removeEpisode(id: String)

	fun whenPodcastReady(block: (Podcast) -> Unit)

	fun dismissLaunchTips()

	fun onPodcastChanged(pid: String, successCallback: () -> Unit)

	fun dismiss12Tips()

	fun dismissStudioTips()

	fun isLaunchTipsEnabled(): Boolean
}
