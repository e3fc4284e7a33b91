/*
 * Declares a screen contract built on the detail-contract PodcastView, imported as
 * PodcastHeaderView so it does not clash with this package's own PodcastView. It adds setters for
 * loading, follow state, title texts, menu, animations and playback state.
 */
package io.belvinor.android.podcast.app.podlist.contract2

import com.ralrero.podcast.proto.PageName
import io.reactivex.Observable
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastView as PodcastHeaderView
import io.belvinor.android.podcast.app.podlist.contract.ListSource
import io.belvinor.android.podcast.app.track.PageTrackable

interface DetailView : PodcastHeaderView {

    fun createBannerViewModel(presenter: HomePresenter): ListSource

    fun getPageName(): Pair<PageName, PageName>

    fun getPlayerState(): PageTrackable

    fun showLoading(loading: Boolean)

    fun setLoadingEnabled(enabled: Boolean)

    fun setFollowed(followed: Boolean)

    /**
     * Both guide fields default to null, so callers may pass only hasGuide.
     */
    fun updateSubscribeGuideState(
        hasGuide: Boolean,
        guideTip: String? = null,
        guideCount: Int? = null
    )

    fun showEmpty(): Observable<Unit>

    fun setMenuVisible(visible: Boolean)

    fun setTitle(title: String)

    fun setSubtitle(subtitle: String?)

    fun setDescription(description: String?)

    fun showPushAnim(subscribed: Boolean, delay: Long = 0L)

    fun toggleRecommends(expanded: Boolean, onFinish: () -> Unit = {})

    fun setPlayingState(isReady: Boolean, playing: Boolean, color: Int)
}
