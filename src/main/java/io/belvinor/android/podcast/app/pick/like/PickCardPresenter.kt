/*
 * Binds a pick card's view to a PickWrapper and turns the card's clicks into navigation, event
 * tracking and like actions. The presenter owns a PickLikeController that holds the current pick.
 * The click handlers are installed once, at construction, but they read store.pick when a click
 * happens, so they act on whatever pick was set most recently. bindPick fills the view from the
 * wrapper passed to it, while updateLikeState and share read the pick from the store. Each time
 * the root view attaches, reload runs.
 */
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
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastDarkColor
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
     * Passing this lets the controller call back into the presenter. The controller's pick is null
     * until setPick runs, so every handler uses ?. and does nothing while it is null.
     */
    private val store = PickLikeController(this, view.pageNamePair)

    init {
        bindEpisodeClick()
        bindAvatarClick()
        bindLikeActions()
        bindRecommendationClick()
        // This subscription is created once in init and stays active for as long as the presenter
        // exists, so reload runs on every attach.
        styleHelper.holder.rootView.attaches().subscribe {
            reload()
        }
    }

    private fun navigateToUser(context: Context) {
        // A pick without a user or uid ends here, before any tracking or routing.
        val uid = store.pick?.user?.uid ?: return
        trackPickUserClick(uid, store.pick, view.pageNamePair)
        context.startRouter(userUrl(uid))
    }

    /**
     * The event builder shared by ShowNotesTracker and bindPlayButton. It fills each event with
     * the pick's type, id, read-track info and page names, and it reads store.pick only when an
     * event is built.
     */
    private val bindBlock: (EventEditor) -> Unit = {
        it.contentAddInfo {
            type = "PICK"
            id = findPickId()
        }
        it.addReadTrackInfo(store.pick?.readTrackInfo)
        it.addPageNames(view.pageNamePair)
    }

    private fun findPickId(): String {
        // A missing pick or id gives an empty string, not null.
        return store.pick?.id.orEmpty()
    }

    private fun bindAvatarClick() {
        view.onAuthorClick {
            // While the like animation runs these clicks are ignored; the other handlers below
            // follow the same rule.
            if (view.isLikeAnimating) return@onAuthorClick
            navigateToUser(this)
        }
    }

    private fun bindEpisodeClick() {
        view.onEpisodeClick {
            if (view.isLikeAnimating) return@onEpisodeClick
            store.pick?.episodeWrapper?.let { w ->
                w.getEid()?.shownotesUrl()?.let { url ->
                    startRouter(url)
                }
                // Tracking runs even when there is no eid or shownotes URL to route to.
                ShowNotesTracker.trackShowNotes(w, view.pageNamePair, bindBlock)
            }
        }
    }

    private fun bindRecommendationClick() {
        view.onRecommendationClick {
            if (view.isLikeAnimating) return@onRecommendationClick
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
        // The first lambda opens the pick detail with the content text size, but only when the
        // style allows it. The trailing lambda pulses the like if the pick is already liked and
        // otherwise calls like(true).
        view.setOnClickListeners(
            {
                if (!view.isLikeAnimating && styleHelper.isLikeable()) {
                    store.pick?.let {
                        styleHelper.holder.startPickDetailWithTrack(it, styleHelper.holder.pickContentView.textSize)
                    }
                }
            }
        ) {
            if (view.isLikeAnimating) return@setOnClickListeners
            if (store.pick?.isLiked == true) {
                view.pulseLike()
            } else {
                store.like(true)
            }
        }
        view.onLikeClick {
            if (view.isLikeAnimating) return@onLikeClick
            // The toast does not return early, so store.like(false) still runs after it.
            if (ServiceLocator.account.hasPermission(store.pick?.user?.uid)) {
                ToastUtils.showToast(R.string.cannot_like_yourself)
            }
            store.like(false)
        }
    }

    fun removePick() {
        store.removePick()
    }

    fun setCallback(callback: Function1<String, Unit>) {
        store.setCallback(callback)
    }

    fun share() {
        store.pick?.let { view.share(it) }
    }

    fun reload() {
        // Runs on every attach, so a recycled card tracks a new view and refreshes its style.
        store.trackView()
        styleHelper.onRecycle()
    }

    fun setPick(pickWrapper: PickWrapper) {
        store.setPick(pickWrapper)
    }

    fun updateLikeState(animate: Boolean) {
        // isLiked == true treats a null flag as not liked.
        store.pick?.let { view.setLikeState(it.likeCount, it.isLiked == true, animate) }
    }

    fun bindPick(pickWrapper: PickWrapper) {
        view.apply {
            pickWrapper.story?.text?.let { setStoryText(it) }
            pickWrapper.pickedAt?.let { TimeFormatter.formatRelativeTime(it) }?.let { setTitleText(it) }
            pickWrapper.episodeWrapper?.let {
                setThemeColor(it.getPodcastDarkColor())
            }
            pickWrapper.episodeWrapper?.raw?.let { setRemoved(it.isRemoved) }
            pickWrapper.story?.iconUrl?.let { setPickIconUrl(it) }
            pickWrapper.user?.let {
                setAvatarUrl(it.avatar?.picture?.thumbnailUrl)
                setAuthorName(it.nickname)
            }
            // The !! below depends on this check: setRecommendation is reached only when the
            // recommendation is non-null and non-empty.
            val hasPickRec = !pickWrapper.recommendation.isNullOrEmpty()
            setRecommendationVisible(hasPickRec)
            if (hasPickRec) {
                setRecommendation(pickWrapper.recommendation!!)
            }
            // The like state comes from store.pick, not pickWrapper, so it matches the wrapper
            // only if setPick received the same pick.
            updateLikeState(false)
            // Removed episodes only get the removed flag; title, caption, episode image and
            // play button are skipped.
            pickWrapper.episodeWrapper?.raw?.takeIf { !it.isRemoved }?.apply {
                applyTextSlices(title.orEmpty()) {
                    // episodeWrapper is non-null on this path, since raw was read from it.
                    buildTitleSlices(pickWrapper.episodeWrapper!!, iconSizeDp = 13)
                }
                podcast?.title?.let { setCaption(it) }
                podcastImage?.smallPicUrl?.let { setEpisodeImageUrl(it) }
                pickWrapper.episodeWrapper?.let { bindPlayButton(it, bindBlock) }
            }
        }
        // The style helper binds last, after all the view fields are set.
        styleHelper.bind(pickWrapper)
    }
}
