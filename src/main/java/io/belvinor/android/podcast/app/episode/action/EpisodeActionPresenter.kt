/*
 * Turns episode action requests into view updates, URL openings, playlist selection changes and
 * tracking events for the one episode last passed to bindEpisode. Every action branch runs inside
 * episode?.let, so before bindEpisode is called only the tail call to trackAction runs, and it
 * also does nothing without an episode. Collect state lives in EpisodeCollectController, whose
 * listener pushes each collected flag into EpisodeActionView. The tint from the progress source is
 * cached in color and handed to the action sheet. Dismiss listeners pile up in a set and all fire
 * on onDismiss.
 */
package io.belvinor.android.podcast.app.episode.action

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.episode.ui.model.EpisodeCollectController
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType.*
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeComponent
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeMenuPresenter
import io.belvinor.android.podcast.app.episode.card.view.binder.EpisodeActionView
import io.belvinor.android.podcast.app.episodetrack.EpisodeTracker2
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playlist.guide.toAddInfo
import io.belvinor.android.podcast.app.playlist.guide.toStationAddInfo
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.singleton.cosmos.commentsUrl
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.tracking.buildBuyClickEvent
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastPid
import io.belvinor.android.podcast.model.hasCommentPage
import io.belvinor.android.podcast.model.hasShare
import io.belvinor.android.podcast.model.isCollected
import io.belvinor.android.podcast.model.isNotPreviewable
import io.belvinor.android.podcast.model.isPayEpisode
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.setCollected
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class EpisodeActionPresenter(
    private val viewWrapper: ActionButtonsHolder,
    private val mainPresenter: EpisodeComponent,
    private val bsdConfigCreator: (EpisodeWrapper) -> ActionSheetConfig,
    private val syncCollect: Boolean
) : EpisodeMenuPresenter {

    /**
     * Event editor config handed to every tracking call, the playlist picker and the buy-click
     * event; it stays null until setEventConfig is called, and passing null clears it.
     */
    private var callback: ((EventEditor) -> Unit)? = null

    override fun setEventConfig(config: (EventEditor.() -> Unit)?) {
        callback = config
    }

    /**
     * Goes through performAction rather than opening the sheet directly, so opening the menu is
     * tracked like any other action.
     */
    override fun showMenu() = performAction(SHOW_MORE)

    private val stateStore = EpisodeCollectController()
    private val actionView = EpisodeActionView(viewWrapper)

    private var episode: EpisodeWrapper? = null
    /**
     * Last tint emitted by the progress observable; it stays null until the first emission and is
     * forwarded to EpisodeActionSheet as is.
     */
    private var color: Int? = null

    /**
     * Kotlin runs initializers in textual order, so this block must stay below stateStore and
     * actionView, which it uses; listeners, declared later, is not touched here.
     */
    init {
        bindPlaylistColor()
        stateStore.setCollectListener { isCollect ->
            actionView.setCollected(isCollect)
        }
    }

    /**
     * A set, so registering the same lambda instance twice keeps one copy; a null listener is
     * ignored and nothing ever removes an entry.
     */
    private val listeners = mutableSetOf<() -> Unit>()
    override fun setOnDismiss(listener: (() -> Unit)?) {
        listener?.let { listeners.add(it) }
    }

    /**
     * Replaces any earlier episode. Later actions, including collect toggles and adds, act on this
     * wrapper instance.
     */
    override fun bindEpisode(epiWrapper: EpisodeWrapper) {
        this.episode = epiWrapper
        actionView.setPlaylistAdded(epiWrapper.playlistAdded)
        actionView.setCommentCount(epiWrapper.raw.commentCount)

        stateStore.bindEpisode(epiWrapper)
        actionView.updateEnabledState(epiWrapper.hasCommentPage(), epiWrapper.hasShare())

        // The playlist control is shown only when isNotPreviewable() is false for the episode.
        actionView.setPlaylistVisible(!epiWrapper.isNotPreviewable())
    }

    override fun onDismiss() {
        // Iterates over a copy, so a listener that registers another listener during the callback
        // does not disturb the loop.
        listeners.toList().forEach { it.invoke() }
    }

    override fun performAction(action: EpisodeActionType) {

        // For the two first-position adds, a bound episode whose isNotPreviewable() is false gets
        // a toast and an early return, which skips both the add and trackAction.
        if (action == PLAYLIST_ADD_FIRST || action == PLAYLIST_ADD_FIRST_SWIPE) {
            episode?.let {
                if (!it.isNotPreviewable()) {
                    actionView.showToast(R.string.please_buy_the_podcast_firstly)
                    return
                }
            }
        }

        episode?.let {
            when (action) {
                SHARE -> {
                    actionView.showPlaylistPicker(it, callback)
                }
                SHOWNOTE -> {
                    it.raw.eid?.let { eid ->
                        actionView.openUrl(eid.shownotesUrl())
                    }
                }
                // First-position adds register station add info, while PLAYLIST_ADD_LAST registers
                // plain add info; either is skipped when the conversion yields null, but
                // notifyEpisode always runs.
                PLAYLIST_ADD_FIRST, PLAYLIST_ADD_FIRST_SWIPE -> {
                    addToPlaylist(it)
                    it.toStationAddInfo()?.let { info -> SelectionManager.addInfo(info) }
                    SelectionManager.notifyEpisode(it)
                }
                PLAYLIST_ADD_LAST -> {
                    addToPlaylist(it)
                    it.toAddInfo()?.let { info -> SelectionManager.addInfo(info) }
                    SelectionManager.notifyEpisode(it)
                }
                PLAY_TRIAL -> {
                    // Trial play goes to the detail view when one is attached; when detailView is
                    // null the global episode player plays the wrapper instead.
                    mainPresenter.detailView?.playTrial() ?: PlayerManager.episodePlayer.playEpisode(it)
                }
                COLLECT, COLLECT_SHOWING_TOAST -> {
                    // isCollect is the target state, e.g. a currently collected episode gives
                    // false, so the uncollect animation plays and is tracked.
                    val isCollect = !it.isCollected()

                    actionView.animateCollect(isCollect)
                    EpisodeTracker2.trackCollect(isCollect, it, actionView.pageTrackable(), callback)

                    stateStore.performCollect(
                        viewWrapper.rootView.getPageNamesOfView(),
                        mainPresenter.progressSource
                    ) { result ->
                        if (action == COLLECT_SHOWING_TOAST) {
                            if (result) {
                                actionView.showToast(R.string.collect_success)
                            } else {
                                actionView.showToast(R.string.uncollect_success)
                            }
                        }
                    }

                    // When enabled, the wrapper's flag is written from isCollect straight away;
                    // the performCollect callback's result is not used for it.
                    if (syncCollect) {
                        it.setCollected(isCollect)
                    }
                }
                // The sheet gets this presenter and the cached tint, which is still null if no
                // progress has been emitted yet.
                SHOW_MORE, SHOW_MORE_PRESS ->
                    EpisodeActionSheet(viewWrapper.context, bsdConfigCreator(it), this, it, color).show()

                CLOSE, CLOSE_SWIPE -> mainPresenter.progressSource.onEpisodeUpdated(it)
                COMMENT -> {
                    it.raw.eid?.let { eid ->
                        actionView.openUrl(eid.commentsUrl())
                    }
                }
                // Nothing happens without an eid; when one exists it is removed from the selection
                // and the flag is cleared, but the action view's added state is not refreshed
                // here.
                REMOVE_FROM_PLAY_LIST -> {
                    it.getEid()?.let { eid ->
                        SelectionManager.removeEids(null, setOf(eid))
                        it.playlistAdded = false
                    }
                }
                OPEN_PODCAST -> it.getPodcastPid()?.let { pid -> pid.podcastUrl()?.let { url -> actionView.openUrl(url) } }
                // An attached detail view handles buying; when detailView is null the choice falls
                // to showBuyOrOpenPodcast.
                BUY_EPISODE -> mainPresenter.detailView?.buyEpisode() ?: showBuyOrOpenPodcast(it)
                VIEW_JSON -> actionView.share(it)
                else -> {
                    // do nothing
                }
            }
        }

        // Runs for every action that reaches here, including those handled by the else branch;
        // only the preview guard's early return skips it.
        trackAction(action)
    }

    /**
     * Marks the bound episode as added in the UI only; no SelectionManager call is made.
     */
    fun addToPlaylistNow() {
        episode?.let { addToPlaylist(it) }
    }

    /**
     * Updates the wrapper flag, the action button and the status icon together so all three agree.
     */
    private fun addToPlaylist(wrapper: EpisodeWrapper) {
        wrapper.playlistAdded = true
        actionView.setPlaylistAdded(true)
        // notify
        mainPresenter.statusView?.refreshIcon()
    }

    private fun trackAction(action: EpisodeActionType) {
        episode?.let { EpisodeTracker2.trackEpisodeAction(action, it, actionView.pageTrackable(), callback) }
    }

    /**
     * If observeProgress returns null nothing is subscribed and color stays null; otherwise each
     * emission is cached and applied as the action tint.
     */
    private fun bindPlaylistColor() {
        mainPresenter.progressSource.observeProgress()?.doOnNext {
            color = it
            actionView.applyTint(it)
        }?.subscribe()
    }

    /**
     * A pay episode opens its episode page and tracks a buy; failing that, a pay podcast logs a
     * buy click and opens its pay URL; an episode that is neither does nothing.
     */
    private fun showBuyOrOpenPodcast(wrapper: EpisodeWrapper) {
        if (wrapper.isPayEpisode()) {
            actionView.openEpisode(wrapper)
            EpisodeTracker2.trackBuy(wrapper, actionView.pageTrackable()) { info: EventEditor -> callback?.invoke(info) }
        } else if (wrapper.isPayPodcast()) {
            wrapper.raw.podcast?.let { podcast ->
                buildBuyClickEvent(viewWrapper.rootView.getPageNamesOfView(), podcast, callback)
            }
            wrapper.getPodcastPid()?.let { pid -> pid.payPodcastUrl()?.let { url -> actionView.openUrl(url) } }
        }
    }
}
