/*
 * Drives an episode detail screen from one stored EpisodeWrapper. bindEpisode stores that wrapper,
 * passes it to the status presenter and fills every view field through bindViews. The action
 * overrides read the stored episode, and those that need it return without effect while it is
 * null. The init block registers the presenter on the EventBus and subscribes to the view's
 * refresh and follow-state signals, and a refresh signal unregisters it again. Update and
 * playlist-toggle events that match the stored episode are merged into it and rebound, while
 * progress flows into the intro text only during attach reported through the follow-state signal.
 */
package io.belvinor.android.podcast.app.episode.popup

import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.app.i.a.a.collectEpisode
import io.belvinor.android.podcast.app.event.episode.EpisodeUpdateEvent
import io.belvinor.android.podcast.app.event.episode.PlaylistToggleEvent
import io.belvinor.android.podcast.app.episode.contract.EpisodeActionView
import io.belvinor.android.podcast.app.episode.contract.EpisodeDetailView
import io.belvinor.android.podcast.app.episode.contract.EpisodeSubscriptionContract
import io.belvinor.android.podcast.app.episode.event.EpisodeOptions
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeVHAttacher
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeStatusView
import io.belvinor.android.podcast.app.playback.text.formatRemaining
import io.belvinor.android.podcast.app.playlist.guide.toAddInfo
import io.belvinor.android.podcast.app.playlist.guide.toStationAddInfo
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.control.observeProgress
import io.belvinor.android.podcast.app.tracking.buildBuyClickEvent
import io.belvinor.android.podcast.app.report.ReportReasons
import io.belvinor.android.podcast.app.singleton.cosmos.commentsUrl
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.buildEvent
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.episodetrack.EpisodeTracker2 as EpisodeTracker
import io.belvinor.android.podcast.app.episodetrack.addEpisodeWrapperInfo
import io.belvinor.android.podcast.model.durationSec
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastPid
import io.belvinor.android.podcast.model.getTitle
import io.belvinor.android.podcast.model.hasCommentPage
import io.belvinor.android.podcast.model.hasPick
import io.belvinor.android.podcast.model.hasShare
import io.belvinor.android.podcast.model.isCollected
import io.belvinor.android.podcast.model.isNotPreviewable
import io.belvinor.android.podcast.model.isPaidEpisodeLocked
import io.belvinor.android.podcast.model.isPaidEpisodeUnowned
import io.belvinor.android.podcast.model.isPayEpisode
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.isPayPodcastUnowned
import io.belvinor.android.podcast.model.isPicked
import io.belvinor.android.podcast.model.playedSec
import io.belvinor.android.podcast.model.podcastDarkColor
import io.belvinor.android.podcast.model.productPrice
import io.belvinor.android.podcast.model.setPicked
import io.belvinor.android.podcast.model.syncFrom
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.podcast.utils.text.formatYuan
import io.belvinor.android.podcast.utils.view.addSpacer
import io.belvinor.android.sdk.ktx.dimen.dp

import org.greenrobot.eventbus.Subscribe

/**
 * eid is fixed at construction; comments, reporting, getProtoEvent and onEpisodePicked use it
 * rather than the bound episode's own id.
 */
class ShownotePresenter(
    private val view: EpisodeDetailView,
    private val statePresenter: EpisodeStatusView,
    private val eid: String,
    private val model: EpisodeSubscriptionContract
) : EpisodeActionView {

    /**
     * Null until bindEpisode runs; syncFrom, setPicked and playlistAdded writes all mutate this
     * same instance, which the view was bound with.
     */
    private var episode: EpisodeWrapper? = null

    // Observes playback progress only while the view is attached
    private val collectState = object : EpisodeVHAttacher() {
        override fun onAttachChanged(viewAttached: Boolean) {
            if (viewAttached) {
                startProgressObserver()
            } else {
                stopProgressObserver()
            }
        }
    }

    /**
     * Holds the stop function returned by observeProgress; null means no observer is running.
     */
    private var progressCanceller: (() -> Unit)? = null

    private fun startProgressObserver() {
        // Each position and duration reported by the player goes to bindTimeText, which rebuilds
        // the whole intro string including the publish-date suffix.
        progressCanceller =
            PlayerManager.episodePlayer.control().observeProgress { position, duration ->
                bindTimeText(position, duration)
            }
    }

    private fun stopProgressObserver() {
        val c = progressCanceller
        if (null != c) {
            // The reference is cleared after cancelling so a repeated detach finds null and does
            // nothing.
            c.invoke()
            progressCanceller = null
        }
    }

    private fun markAddedToPlaylist(episode: EpisodeWrapper) {
        // The flag is set before the other calls so statePresenter and SelectionManager both
        // receive an episode already marked as added.
        episode.playlistAdded = true
        statePresenter.bindEpisode(episode)
        view.setPlaylistAdded(true)
        SelectionManager.notifyEpisode(episode)
    }

    private fun toggleCollect() {
        val ep = episode ?: return
        // Returns without action when the episode has no eid.
        getEid(ep) ?: return
        // The target state is captured before collectEpisode runs, so tracking reports the state
        // this toggle requested, e.g. false when the episode started out collected.
        val collected = !ep.isCollected()
        ep.collectEpisode(
            this, view.pageNames.toPageNumbers(), {}, {}
        )
        view.showToast(if (ep.isCollected()) R.string.uncollect_success else R.string.collect_success)
        EpisodeTracker.trackCollect(collected, ep, view.pageInfoGetter)
    }

    override fun bindEpisode(episode: EpisodeWrapper) {
        // Must run before the action methods have any effect; collectState is told which episode
        // it reflects.
        this.episode = episode
        collectState.setEpisode(episode)

        statePresenter.bindEpisode(episode)
        bindViews(episode)
        // Podcasters are shown only when the episode has a pilot, matching the pilot badge set in
        // bindViews.
        if (episode.raw.pilot != null) {
            episode.raw.podcast?.podcasters?.let {
                view.showPilotGuide(it)
            }
        }
    }

    private fun bindViews(episode: EpisodeWrapper) {
        val raw = episode.raw
        view.setPilotVisible(raw.pilot != null)
        // One colour value is passed to both the icon and progress setters.
        val themeColor = episode.podcastDarkColor
        view.setIconColor(themeColor)
        view.setEpisodeProgress(raw, themeColor)
        view.setPodcastSlices {
            // Pay podcasts get a 17dp pay icon and a 2dp gap before the podcast title; the title
            // text is empty when the podcast or its title is null.
            if (episode.isPayPodcast) {
                addDrawableRes(
                    R.drawable.ic_pay_podcast_icon_big,
                    context.dp(17)
                )
                addSpacer(context.dp(2))
            }
            addText(raw.podcast?.title.orEmpty())
        }
        // Uses the stored played and total seconds so the intro text is filled before any progress
        // observer reports.
        bindTimeText(episode.playedSec, episode.durationSec)
        view.setTitleSlices {
            // Pay episodes get a 19dp icon and a 3dp gap, slightly larger than the podcast line.
            if (episode.isPayEpisode) {
                addDrawableRes(
                    R.drawable.ic_pay_podcast_icon_big,
                    context.dp(19)
                )
                addSpacer(context.dp(3))
            }
            addText(raw.title.orEmpty())
        }
        view.setCoverUrl(raw.podcastImage?.smallPicUrl)
        view.setCommentCount(raw.commentCount)

        view.setPicked(raw.picked)
        view.setPlaylistAdded(episode.playlistAdded)
        view.updateActionButtons(
            episode.hasCommentPage,
            episode.hasShare,
            episode.hasPick
        )
        // Loading shows for unowned pay podcasts; the buy bar shows only for locked paid episodes,
        // with the price passed through formatYuan.
        view.setLoading(episode.isPayPodcastUnowned)
        view.showBuyBar(episode.isPaidEpisodeLocked, episode.productPrice.formatYuan())
        // setCollapsed receives true exactly when isNotPreviewable is false.
        view.setCollapsed(episode.isNotPreviewable.not())
        view.bindEpisode(episode) {
            // The callback attaches the model's eid, when it has one, as utmSource on the app add
            // info.
            model.getEid()?.let {
                updateAppAddInfo { utmSource = it }
            }
        }
        view.setTrialVisible(episode.isPaidEpisodeUnowned)
    }

    private fun bindTimeText(position: Long, duration: Long) {
        // Nothing is written until an episode is bound. The text is the remaining-time string
        // followed by " · " and the relative publish time, or by nothing when pubDate is null.
        if (null != episode) {
            view.setIntroText(
                "${formatRemaining(position, duration)}${episode?.raw?.pubDate?.let { " · ${formatRelativeTime(it)}" }
                    ?: ""}"
            )
        }
    }

    init {
        // This registration routes onEpiUpdate and both onEvent overloads here; onRefresh is the
        // only place that removes it.
        EventBusHelper.register(this)

        view.refreshSignal.doOnNext {
            onRefresh(it)
        }.subscribe()
        view.followStateSignal.doOnNext { onCollectStateChanged(it) }.subscribe()

        // Subscription state changes from the model go straight to the view's setter.
        model.setSubscribeListener(view::setSubscribed)
        if (shouldShowLikePopup()) {
            view.hidePickAnimation()
        }
    }

    /**
     * The Unit payload is ignored; any refresh emission detaches the presenter from the EventBus,
     * after which update and playlist events no longer reach it.
     */
    private fun onRefresh(s: Unit) {
        EventBusHelper.unregister(this)
    }

    private fun onCollectStateChanged(b: Boolean) {
        // The follow-state value is handed to collectState as its attached flag.
        collectState.setViewAttached(b)
    }

    override fun shareEpisode() {
        episode?.let { view.shareEpisode(it) }
    }

    override fun showMoreOptions() {
        // The first item's label follows the current collect state and flips it through
        // toggleCollect; the second opens a nested dialog with one entry per report reason, each
        // reporting the constructor eid with that reason.
        view.showChoiceDialog {
            addItem(
                getString(
                    if (episode?.isCollected() == true) {
                        R.string.cancel_collect
                    } else {
                        R.string.collect
                    }
                )
            ) { toggleCollect() }
            addItem(getString(R.string.report)) {
                view.showChoiceDialog {
                    ReportReasons.getReasons().forEach {
                        addItem(it) { model.reportEpisode(eid, it) }
                    }
                }
            }
        }
    }

    override fun setLiked(liked: Boolean) {
        view.setCommentEnabled(liked)
    }

    override fun openComments() {
        view.openUrl(eid.commentsUrl())
        episode?.let { EpisodeTracker.trackEpisodeAction(EpisodeActionType.COMMENT, it, view.pageInfoGetter) }
    }

    override fun toggleSubscribe(): Boolean {
        // Returns whatever model.subscribe returns; the success toast is passed in as its
        // callback.
        return model.subscribe(view.pageInfoGetter) {
            view.showToast(R.string.subscribe_success)
        }
    }

    override fun openPodcast() {
        episode?.run {
            // The podcast page opens only when a pid can be read from the episode.
            getPodcastPid(this)?.let {
                view.openUrl(podcastUrl(it))
            }
        }
    }

    override fun buyEpisode() {
        episode?.apply {
            view.openEpisodePay(this)
            EpisodeTracker.trackContentClick(this, view.pageInfoGetter, null)
        }
    }

    override fun pick() {
        episode?.apply {
            // Order of checks: a missing eid returns silently, a disabled or already picked
            // episode shows its toast, and only a pickable, unpicked episode starts the post and
            // is tracked; the eid check here is what keeps the later !! from throwing.
            getEid(this) ?: return
            if (!hasPick) {
                view.showToast(R.string.pick_disabled)
                return
            }
            if (isPicked) {
                view.showToast(R.string.already_picked)
                return
            }
            view.startPickPost(getEid(this)!!, getTitle(this))
            EpisodeTracker.trackPick(this, view.pageInfoGetter)
        }
    }

    override fun showLikeGuide(activity: AppCompatActivity) {
        showLikePopup(activity) {
            view.showPickAnimation()
        }
    }

    override fun getProtoEvent(): Event {
        // The content info always uses the constructor eid, while episode is passed as is,
        // possibly null, to addEpisodeWrapperInfo.
        return buildEvent {
            addContentInfo(ContentType.EPISODE, eid)
            addEpisodeWrapperInfo(episode)
        }
    }

    override fun showBuyPodcastFirst() {
        view.showToast(R.string.please_buy_the_podcast_firstly)
    }

    override fun onResume(shownoteActivity: AppCompatActivity) {
        view.fadeOutBlur()
    }

    override fun onEpisodePicked(event: EpisodeOptions) {
        // The picked flag is set and the pick animation completes only when the event is for
        // this eid.
        if (eid == event.eid) {
            episode?.setPicked(true)
            view.animatePicked()
        }
    }

    @Subscribe
    fun onEpiUpdate(event: EpisodeUpdateEvent) {
        episode?.apply {
            // Matches the event's wrapper by equality and ignores events whose sender is this
            // presenter, then merges the data and rebinds every view field.
            if (this == event.epiWrapper && event.sender != this@ShownotePresenter) {
                syncFrom(event.epiWrapper)
                bindViews(this)
            }
        }
    }

    @Subscribe
    fun onEvent(event: PodcastHolder) {
        // Podcast updates from the EventBus are handed to the model unchanged.
        model.onPodcastUpdated(event)
    }

    /**
     * This return is non-local because apply is inline, so it leaves addToPlaylist before the
     * playlist step below runs.
     */
    override fun addToPlaylist(isStation: Boolean) {
        episode?.apply {
            // Episodes whose isNotPreviewable is false get the buy-podcast toast and are never
            // added.
            if (!isNotPreviewable) {
                view.showToast(R.string.please_buy_the_podcast_firstly)
                return
            }
        }
        episode?.let { ep ->
            if (ep.playlistAdded) {
                view.showToast(R.string.already_added_in_playlist)
            } else {
                markAddedToPlaylist(ep)
                // isStation selects the station add info and PLAYLIST_ADD_FIRST tracking,
                // otherwise the regular add info and PLAYLIST_ADD_LAST. A null info skips
                // SelectionManager.addInfo, but the episode stays marked as added.
                val info =
                    if (isStation) ep.toStationAddInfo() else ep.toAddInfo()
                if (info != null) {
                    SelectionManager.addInfo(info)
                }
                EpisodeTracker.trackEpisodeAction(
                    if (isStation) {
                        EpisodeActionType.PLAYLIST_ADD_FIRST
                    } else {
                        EpisodeActionType.PLAYLIST_ADD_LAST
                    }, ep, view.pageInfoGetter
                )
            }
        }
    }

    override fun finish() {
        view.finish()
    }

    override fun openPodcastPay() {
        episode?.raw?.podcast?.let { podcast ->
            buildBuyClickEvent(view.pageNames, podcast)
        }
        episode?.apply {
            // The pay page opens only when both the pid and its pay URL are non-null.
            getPodcastPid(this)?.payPodcastUrl()?.let { view.openUrl(it) }
        }
    }

    override fun setToolbarVisible(visible: Boolean) {
        view.setToolbarVisible(visible)
    }

    @Subscribe
    fun onEvent(event: PlaylistToggleEvent) {
        episode?.apply {
            // Rebinding happens only when the event lists this episode's eid and its add state
            // differs, e.g. add=true for an episode already added changes nothing.
            val needUpdate = event.eids.any { getEid(this) == it } && playlistAdded != event.add
            if (needUpdate) {
                playlistAdded = event.add
                bindViews(this)
            }
        }
    }
}
