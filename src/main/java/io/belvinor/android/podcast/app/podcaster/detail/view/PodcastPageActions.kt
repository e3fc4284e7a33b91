/*
 * Declares what a podcast page screen must do: show refresh and count state, toggle tip rows, show
 * toasts and an empty state, and open, edit, share or pilot a podcast. It also opens URLs, creates
 * an edit state for a podcast, and takes hooks to run after login or when the page closes.
 */
package io.belvinor.android.podcast.app.podcaster.detail.view

import io.belvinor.android.podcast.app.episodeedit.api.EditView as EditState
import io.belvinor.android.podcast.app.studio.podcast.pilot.contract.PilotPresenterContract as PilotPresenter2
import io.belvinor.android.podcast.remote.model.Podcast

interface PodcastPageActions {

	fun setRefreshing(b: Boolean)
	fun showCount(count: Int)
	fun updateTipsVisibility(launchTips: Boolean, fastForwardTips: Boolean, studioTips: Boolean, isTelephone: Boolean)
	fun showToast(text: String)
	fun openPodcast(p: Podcast)

	fun showEmptyState()

	fun openEditPodcast(p: Podcast)
	fun sharePodcast(p: Podcast)
	fun finish()
	fun hideProgress()
	fun openUrl(url: String)
	fun afterLoginSuccess(action: () -> Unit)
	fun openPilot(p: Podcast, presenter: PilotPresenter2)
	fun createPodcastState(p: Podcast): EditState
	fun setOnClosed(action: () -> Unit)
}
