package io.belvinor.android.podcast.app.episode.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.orUnspecified
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.reactivex.Observable

interface EpisodeDetailView {

    val pageInfoGetter: PageTrackable

    /**
     * Derived from getPageInfoGetter(), so implementers only have to supply the trackable.
     */
    val pageNames: Pair<PageName, PageName> get() = pageInfoGetter.pageNames.let { it.first.orUnspecified() to it.second.orUnspecified() }

    fun setFollowed(followed: Boolean)

    fun setPlaying(playing: Boolean)

    /**
     * eventEditor runs with an EventEditor as its receiver, to add fields to the event for this
     * episode.
     */
    fun bindEpisode(
        episode: EpisodeWrapper,
        eventEditor: (EventEditor).() -> Unit,
    )

    fun showEpisode(episode: EpisodeWrapper)

    fun setProgress(progress: Int)

    /**
     * Unlike setProgress, this names the episode the progress belongs to.
     */
    fun setEpisodeProgress(
        episode: Episode?,
        progress: Int,
    )

    fun setLiked(liked: Boolean)

    fun setDownloaded(downloaded: Boolean)

    fun resetPlayer()

    fun setLoading(loading: Boolean)

    fun showSubscribers(subscribers: List<User>)

    fun showLink(
        link: String,
        title: String?,
    )

    fun finish()

    fun setCommentEnabled(enabled: Boolean)

    /**
     * These three setters take a nullable builder block, so callers may pass null.
     */
    fun setOnCardListener(listener: ChoiceListBuilder.() -> Unit)

    fun setTextSelectListener(listener: SliceBuilder.() -> Unit)

    fun setSliceTextListener(listener: SliceBuilder.() -> Unit)

    fun setCommentCount(commentCount: Int)

    fun showSubscribeResult(
        success: Boolean,
        errorMsg: String,
    )

    fun showToast(msg: String)

    fun dismissPopup()

    fun updateEpisode(episode: EpisodeWrapper)

    fun updateActionButtons(
        playEnabled: Boolean,
        shareEnabled: Boolean,
        commentEnabled: Boolean,
    )

    fun setCollapsed(collapsed: Boolean)

    fun hideBottomBar()

    fun setTitle(title: String?)

    fun showEmptyState()

    /**
     * Signals for the presenter to observe. Follow emits the new state, refresh carries no value.
     */
    val followStateSignal: Observable<Boolean>

    val refreshSignal: Observable<Unit>

    fun setShareVisible(shareVisible: Boolean)

    fun setTabIndex(index: Int)

    fun setPlayButtonVisible(visible: Boolean)

    fun showSnackbar(msg: String?)
}
