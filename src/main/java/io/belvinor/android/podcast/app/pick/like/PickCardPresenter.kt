package io.belvinor.android.podcast.app.pick.like

import android.content.Context
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.episodetrack.ShowNotesTracker
import io.belvinor.android.podcast.app.episode.ui.presenter.buildTitleSlices
import io.belvinor.android.podcast.app.pick.detail.view.startPickDetailWithTrack
import io.belvinor.android.podcast.app.pick.holder.BasePickHolder
import io.belvinor.android.podcast.app.pick.holder.pickContentView
import io.belvinor.android.podcast.app.pick.holder.rootView
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.track.trackPickBadgeClick
import io.belvinor.android.podcast.app.track.trackPickUserClick
import io.belvinor.android.podcast.model.getEid2
import io.belvinor.android.podcast.model.getPodcastSubscribeCount
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.utils.format.TimeFormatter
import io.belvinor.android.podcast.utils.format.ToastUtils
import com.jakewharton.rxbinding3.view.attaches
import network.service.ServiceLocator
import router.startRouter

class PickCardPresenter(
    private val styleHelper: BasePickHolder,
    val view: PickViewHost
) {

    /**
     * Declared before the init block, so the handlers bound there and the attach callback always
     * find the store initialized.
     */
    private val store = PickLikeController(this, view.pageNamePair)

    init {
        bindEpisodeClick()
        bindAvatarClick()
        bindLikeActions()
        bindRecommendationClick()
        styleHelper.holder.rootView.attaches().subscribe {
            reload()
        }
    }

    private fun navigateToUser(context: Context) {
        // Without a user id nothing is tracked and no page opens.
        val uid = store.pick?.user?.uid ?: return
        trackPickUserClick(uid, store.pick, view.pageNamePair)
        context.startRouter(userUrl(uid))
    }

    private val bindBlock: (EventEditor) -> Unit = {
        it.contentAddInfo {
            type = "PICK"
            // An empty id is sent when no pick is set.
            id = findPickId()
        }
        it.addReadTrackInfo(store.pick?.readTrackInfo)
        it.addPageNames(view.pageNamePair)
    }

    private fun findPickId(): String {
        return store.pick?.id.orEmpty()
    }

    private fun bindAvatarClick() {
        view.onAttachContext {
            // While the card is expanded these clicks are ignored; the other handlers below follow
            // the same rule.
            if (view.isExpanded) return@onAttachContext
            navigateToUser(this)
        }
    }

    private fun bindEpisodeClick() {
        view.onDetachContext {
            if (view.isExpanded) return@onDetachContext
            store.pick?.episodeWrapper?.let { w ->
                w.getEid2()?.shownotesUrl()?.let { url ->
                    startRouter(url)
                }
                ShowNotesTracker.trackShowNotes(w, view.pageNamePair, bindBlock)
            }
        }
    }

    private fun bindRecommendationClick() {
        view.runWithContext {
            if (view.isExpanded) return@runWithContext
            val pick = store.pick
            // Shows the recommendation tip if there is one, otherwise opens the user's page
            val shown = pick?.recommendationTip?.takeIf { it.isNotEmpty() }?.run {
                ToastUtils.showToastIfNotEmpty(this)
                trackPickBadgeClick(store.pick, view.pageNamePair)
                true
            } ?: false
            if (!shown) {
                navigateToUser(this)
            }
        }
    }

    private fun bindLikeActions() {
        view.setOnClickListeners(
            {
                if (!view.isExpanded && styleHelper.isLikeable()) {
                    store.pick?.let {
                        styleHelper.holder.startPickDetailWithTrack(it, styleHelper.holder.pickContentView.textSize)
                    }
                }
            }
        ) {
            if (view.isExpanded) return@setOnClickListeners
            // A pick already liked is never liked again; the view reacts instead.
            if (store.pick?.isLiked == true) {
                view.refresh()
            } else {
                store.like(true)
            }
        }
        view.onClickAction {
            if (view.isExpanded) return@onClickAction
            // The toast does not return early, so like(false) below runs for the user's own pick
            // too.
            if (ServiceLocator.account.hasPermission(store.pick?.user?.uid)) {
                ToastUtils.showToast(R.string.cannot_like_yourself)
            }
            store.like(false)
        }
    }

    fun onDetach() {
        store.unsubscribe()
    }

    fun setCallback(callback: Function1<String, Unit>) {
        store.setCallback(callback)
    }

    fun refresh() {
        store.pick?.let { view.bindPick(it) }
    }

    fun reload() {
        // Runs on every attach, so a recycled card refreshes its like state and style.
        store.reloadLikeState()
        styleHelper.onRecycle()
    }

    fun setPick(pickWrapper: PickWrapper) {
        store.setPick(pickWrapper)
    }

    fun updateLikeState(animate: Boolean) {
        store.pick?.let { view.setLikeState(it.likeCount, it.isLiked == true, animate) }
    }

    fun bindPick(pickWrapper: PickWrapper) {
        view.apply {
            pickWrapper.story?.text?.let { setButtonText(it) }
            pickWrapper.pickedAt?.let { TimeFormatter.formatRelativeTime(it) }?.let { setTitleText(it) }
            pickWrapper.episodeWrapper?.let {
                setCardIndex(it.getPodcastSubscribeCount())
            }
            pickWrapper.episodeWrapper?.raw?.let { setHighlighted(it.isRemoved) }
            pickWrapper.story?.iconUrl?.let { setSource(it) }
            pickWrapper.user?.let {
                setTitle(it.avatar?.picture?.thumbnailUrl)
                setAuthorName(it.nickname)
            }
            // An empty recommendation is treated like a missing one, which keeps the !! below from
            // failing.
            val hasPickRec = !pickWrapper.recommendation.isNullOrEmpty()
            setLoading(hasPickRec)
            if (hasPickRec) {
                setCoverUrl(pickWrapper.recommendation!!)
            }
            // Bound without animation because this is a rebind, not a user action.
            updateLikeState(false)
            // Removed episodes only get the highlighted flag; title, caption, subtitle and
            // tracking are skipped.
            pickWrapper.episodeWrapper?.raw?.takeIf { !it.isRemoved }?.apply {
                applyTextSlices(title.orEmpty()) {
                    // Not null here, since raw was read from this wrapper above.
                    buildTitleSlices(pickWrapper.episodeWrapper!!, iconSizeDp = 13)
                }
                podcast?.title?.let { setCaption(it) }
                podcastImage?.smallPicUrl?.let { setSubtitle(it) }
                pickWrapper.episodeWrapper?.let { trackEpisode(it, bindBlock) }
            }
        }
        // Style binding runs after every view field above is set.
        styleHelper.bind(pickWrapper)
    }
}
