/*
 * Coordinates the subscriptions screen. Sort, refresh and removal go to the list model. An
 * incoming Intent's Uri is parsed by the view and then imported. Edit mode tracks up to 50
 * selected podcasts. Setting editMode drives the rest: it clears the selection, updates the view,
 * creates the bottom bar lazily and notifies edit-mode listeners. Listener collections are sets,
 * so the same lambda registered twice runs once.
 */
package io.belvinor.android.podcast.app.subscribe.presenter

import android.content.Intent
import android.net.Uri
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.user.migration.opml.model.ImportSuccessEvent
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.subscribe.contract.ImportView
import io.belvinor.android.podcast.app.subscribe.contract.SubscribeListView
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter
import io.belvinor.android.podcast.app.share2.ShareView
import io.belvinor.android.podcast.remote.model.Podcast

class SubscribePresenterImpl(private val view: ImportView,
                             private val model: SubscribeListView) : SubscribePresenter {

    private val dismissListeners = mutableSetOf<() -> Unit>()
    private val editModeListeners = mutableSetOf<(Boolean) -> Unit>()
    private val podcastListeners = mutableSetOf<(List<Podcast>) -> Unit>()

    @set:JvmName("updateEditMode")
    private var editMode = false
        set(value) {
            // Runs on every assignment, even when the value is unchanged, so setting false again
            // still clears the selection and notifies listeners.
            field = value
            mutatePodcasts { it.clear() }
            view.setEditMode(value)
            if (value) {
                // The bar is created on the first entry to edit mode and reused afterwards.
                val bar = bottomBar ?: view.createBottomBar(this).apply { bottomBar = this }
                bar.setLoading(true)
            } else {
                bottomBar?.setLoading(false)
            }
            notifyEditModeChanged(value)
        }

    private val selectedPodcasts = mutableListOf<Podcast>()

    private fun notifyPodcastsChanged(podcasts: List<Podcast>) {
        // Iterating a snapshot lets a listener register others during notification without a
        // concurrent modification error.
        podcastListeners.toList().forEach {
            it(podcasts)
        }
    }

    private fun mutatePodcasts(mutate: (MutableList<Podcast>) -> Unit) {
        // Notifies only on an actual change; for example, clearing an already empty selection
        // notifies no one.
        val old = selectedPodcasts.toList()
        mutate(selectedPodcasts)
        if (old != selectedPodcasts) {
            notifyPodcastsChanged(selectedPodcasts)
        }
    }

    private fun importPodcasts(rss: List<String>) {
        // Leaving edit mode first also clears any selection.
        editMode = false

        model
                .importPodcasts(rss)
                .doOnSubscribe { view.showLoading() }
                .doOnComplete {
                    // hideLoading sits in doFinally, so it runs after both success and failure.
                    refreshList()
                    EventBusHelper.post(ImportSuccessEvent())
                }
                .doFinally { view.hideLoading() }
                .subscribe()
    }

    private fun importFromUri(uri: Uri) {
        view.parseUrls(uri, ::importPodcasts)
    }

    override fun updatePodcast(podcast: Podcast) {
        model.removePodcast(podcast)
    }

    override fun changeSortMode(mode: SubscribePresenter.SortMode) {
        // Saving before refreshing matters because loadPage reads the stored sort mode.
        model.saveSortMode(mode)
        refreshList()
    }

    override fun refreshList() {
        model.refresh()
    }

    override fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    override fun getSortModeText(): String = when (model.getSortMode()) {
        SubscribePresenter.SortMode.SUBSCRIBE_DESC -> "按订阅时间"
        SubscribePresenter.SortMode.UPDATE_DESC -> "按更新时间"
    }

    override fun isEditMode(): Boolean = editMode

    /**
     * Returns the mode as it was and assigns only when it was on, so the setter's side effects run
     * only in that case.
     */
    override fun exitEditMode(): Boolean = editMode.also { if (it) editMode = false }

    // Style mode 1 is the cover wall
    override fun getStyleIcon(): Pair<Int, String> = if (model.getStyleMode() == 1) {
        R.drawable.ic_system_nav_bar_subscription_viewmode_cover to "封面墙"
    } else {
        R.drawable.ic_system_nav_bar_subscription_viewmode_list to "列表"
    }

    override fun togglePodcast(podcast: Podcast): Boolean {
        // Removes a selected podcast; otherwise it adds only while fewer than 50 are chosen, so
        // the 51st attempt shows a toast. True means a podcast was added.
        if (isPodcastSelected(podcast)) {
            mutatePodcasts { it.remove(podcast) }
        } else {
            if (selectedPodcasts.size < 50) {
                mutatePodcasts { it += podcast }
                return true
            } else {
                view.showToast("最多选择50个节目")
            }
        }
        return false
    }

    override fun notifyDismissed() {
        dismissListeners.toList().forEach {
            it()
        }
    }

    override fun addPodcastsListener(listener: (List<Podcast>) -> Unit) {
        podcastListeners += listener
    }

    override fun isPodcastSelected(podcast: Podcast): Boolean {
        // Outside edit mode, no podcast counts as selected.
        return isEditMode() && selectedPodcasts.any { it == podcast }
    }

    override fun addDismissListener(listener: () -> Unit) {
        dismissListeners += listener
    }

    override fun addEditModeListener(listener: (Boolean) -> Unit) {
        editModeListeners += listener
    }

    private var bottomBar: ShareView? = null

    private fun notifyEditModeChanged(mode: Boolean) {
        editModeListeners.toList().forEach {
            it(mode)
        }
    }

    override fun handleIntent(intent: Intent) {
        // Prefers the Uri of the first clipData item, then falls back to intent.data; with
        // neither, nothing happens.
        val uri = intent.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.uri ?: intent.data
        if (uri != null) {
            importFromUri(uri)
        }
    }
}
