/*
 * Backs the detail page of one podcast id: it fetches the podcast and pages of episodes from
 * PodcasterApi, and removes episodes or the podcast. It also adds or drops three kinds of tip rows
 * in the episode list. Each tip's dismissals persist as pid lists under a fixed key in
 * PersistenceHolder. List edits made after loading go through the ListStore passed to
 * setRequester.
 */
package io.belvinor.android.podcast.app.podcaster.podcast.detail.presenter

import io.belvinor.android.podcast.app.podcaster.detail.view.PodcasterDetailView
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodePage
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPilotEpisodeLimit
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.PodcasterApi
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class PodcasterDetailPresenter(private val podcastId: String) : PodcasterDetailView {

	private var launchTipsEnabled = false

	private var loaded: Boolean = false

	/**
	 * A non-null value runs the one callback queued by whenPodcastReady, then clears it. A second
	 * whenPodcastReady call made before loading replaces the first.
	 */
	override var podcast: Podcast? = null
		set(value) {
			field = value
			if (value != null) {
				pendingPodcastCallback?.invoke(value)
				pendingPodcastCallback = null
			}
		}

	private var pendingPodcastCallback: ((Podcast) -> Unit)? = null

	private var requester: ListStore<Any>? = null

	/**
	 * Appends the current pid to the list stored under dismissKey and writes it back. With no
	 * podcast loaded, nothing is stored.
	 */
	private fun addPodcastToDismissed(dismissKey: String) {
		val p = PersistenceHolder.persistence
		podcast?.pid?.let {
			val pids = p.getWithDefault(dismissKey, ArrayList<String>())
			pids.add(it)
			p.put(dismissKey, pids)
		}
	}

	private fun getDismissed12TipsPodIds() = PersistenceHolder.persistence.getWithDefault("dismissed_12_tips_pilot_pod_ids", ArrayList<String>())

	private fun getDismissedLaunchTipsPodIds() = PersistenceHolder.persistence.getWithDefault("dismissed_launch_tips_pilot_pod_ids", ArrayList<String>())

	private fun getDismissedStudioTipsPodIds() = PersistenceHolder.persistence.getWithDefault("dismissed_studio_tips_pilot_pod_ids", ArrayList<String>())

	/**
	 * The podcast is stored, and queued callbacks fire, only once the returned Single is
	 * subscribed and succeeds.
	 */
	override fun loadPodcast() = PodcasterApi.getPodcast(podcastId).doOnSuccess {
		podcast = it
	}

	/**
	 * Adds or removes the tip items in the list, depending on which tips were dismissed for this podcast.
	 */
	override fun showEpisodes(list: MutableList<Any>) {
		// With no podcast loaded, the list and launchTipsEnabled stay unchanged. Example: with a
		// pilot limit of 3 and 3 EpisodeWrapper entries, launch tips are enabled, and an
		// undismissed LaunchTipsItem is kept at index 0.
		podcast?.let { p ->
			setLaunchTipsEnabled(
					list.filterIsInstance<EpisodeWrapper>()
							.size >= p.getPilotEpisodeLimit())

			if (isLaunchTipsEnabled() && p.pid !in getDismissedLaunchTipsPodIds()) {
				if (list.firstOrNull() !is LaunchTipsItem) {
					list.removeAll { it is LaunchTipsItem }

					list.add(0, LaunchTipsItem())
				}
			} else {
				list.removeAll { it is LaunchTipsItem }
			}

			// Studio and Tips12 items are both appended at the end. On a later call, each check
			// finds the other item last, so it removes and re-adds its own, which leaves the list
			// ending StudioTipsItem, Tips12Item.
			if (p.pid !in getDismissedStudioTipsPodIds()) {
				if (list.lastOrNull() !is StudioTipsItem) {
					list.removeAll { it is StudioTipsItem }
					list.add(StudioTipsItem())
				}
			} else {
				list.removeAll { it is StudioTipsItem }
			}

			if (p.pid !in getDismissed12TipsPodIds()) {
				if (list.lastOrNull() !is Tips12Item) {
					list.removeAll { it is Tips12Item }
					list.add(Tips12Item())
				}
			} else {
				list.removeAll { it is Tips12Item }
			}
		}
	}

	fun setLaunchTipsEnabled(enabled: Boolean) {
		launchTipsEnabled = enabled
	}

	override fun isLaunchTipsEnabled() = launchTipsEnabled

	override fun setRequester(requester: ListStore<Any>) {
		this.requester = requester
	}

	/**
	 * loaded is set when the raw episode page arrives, before wrapEpisodePage runs. The map widens
	 * the episodes to MutableList<Any>, paired with the next-page key.
	 */
	override fun loadPage(last: Any?): io.reactivex.Single<Pair<List<Any>, Any?>> = PodcasterApi
			.listEpisodes(podcastId, last)
			.doOnSuccess {
				loaded = true
			}
			.wrapEpisodePage()
			.map { (epis, loadMoreKey) ->
				epis.toMutableList<Any>() to loadMoreKey
			}

	/**
	 * Subscribes itself. When removal completes, rows whose getEid equals id leave the requester,
	 * if one is set.
	 */
	override fun removeEpisode(id: String) {
		PodcasterApi
				.removeEpisode(id)
				.doOnComplete {
					requester?.removeIf {
						(it as? EpisodeWrapper)?.getEid() == id
					}
				}
				.subscribe()
	}

	/**
	 * The Completable is returned unsubscribed, so nothing is removed until the caller subscribes.
	 */
	override fun remove(id: String) =
			PodcasterApi.removePodcast(id)

	override fun whenPodcastReady(block: (Podcast) -> Unit) {
		if (podcast == null) {
			this.pendingPodcastCallback = block
		} else {
			block(podcast!!)
		}
	}

	/**
	 * Acts only if the shown list holds a LaunchTipsItem. The pid is saved first, so later
	 * showEpisodes calls leave the tip out.
	 */
	override fun dismissLaunchTips() {
		requester?.takeIf {
			it.items.any { it is LaunchTipsItem }
		}?.run {
			addPodcastToDismissed("dismissed_launch_tips_pilot_pod_ids")
			removeIf { it is LaunchTipsItem }
		}
	}

	/**
	 * Refreshes only when pid matches the loaded podcast. Otherwise, successCallback never runs.
	 */
	override fun onPodcastChanged(pid: String, successCallback: () -> Unit) {
		if (pid == podcast?.pid) {
			requester?.refresh(onSuccess = { successCallback() })
		}
	}

	override fun dismiss12Tips() {
		requester?.takeIf {
			it.items.any { it is Tips12Item }
		}?.run {
			addPodcastToDismissed("dismissed_12_tips_pilot_pod_ids")
			removeIf { it is Tips12Item }
		}
	}

	override fun dismissStudioTips() {
		requester?.takeIf {
			it.items.any { it is StudioTipsItem }
		}?.run {
			addPodcastToDismissed("dismissed_studio_tips_pilot_pod_ids")
			removeIf { it is StudioTipsItem }
		}
	}

}
