/*
 * Declares what the episode detail screen must offer its caller. Most members push state or
 * one-off actions into the screen: picked, playlist, subscribed, loading, buy bar, cover, slices
 * and dialogs. The two Observable members run the other way and are streams the screen exposes for
 * the caller to subscribe to. pageNames is the only member with a body, and it is derived from
 * pageInfoGetter.
 */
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
     * Default body: each half of pageInfoGetter's pair goes through orUnspecified separately, so
     * an implementer that supplies pageInfoGetter gets this without overriding it.
     */
    val pageNames: Pair<PageName, PageName> get() = pageInfoGetter.pageNames.let { it.first.orUnspecified() to it.second.orUnspecified() }

    fun setPicked(picked: Boolean)

    fun setPlaylistAdded(added: Boolean)

    /**
     * eventEditor is a lambda run with an EventEditor as its receiver; the implementation decides
     * when to apply it.
     */
    fun bindEpisode(
        episode: EpisodeWrapper,
        eventEditor: (EventEditor).() -> Unit,
    )

    fun shareEpisode(episode: EpisodeWrapper)

    fun showToast(textRes: Int)

    /**
     * Reloads this episode's show notes each time the title text changes.
     */
    fun setEpisodeProgress(
        episode: Episode?,
        progress: Int,
    )

    fun setPilotVisible(visible: Boolean)

    fun setSubscribed(subscribed: Boolean)

    fun hidePickAnimation()

    fun setLoading(loading: Boolean)

    fun showPilotGuide(podcasters: List<User>)

    /**
     * eid is required here while title may be null.
     */
    fun startPickPost(
        eid: String,
        title: String?,
    )

    fun finish()

    fun setCommentEnabled(enabled: Boolean)

    /**
     * Each of these three runs its block with the builder as the receiver.
     */
    fun showChoiceDialog(listener: ChoiceListBuilder.() -> Unit)

    fun setTitleSlices(listener: SliceBuilder.() -> Unit)

    fun setPodcastSlices(listener: SliceBuilder.() -> Unit)

    fun setIconColor(color: Int)

    /**
     * price is passed even when visible is false.
     */
    fun showBuyBar(
        visible: Boolean,
        price: String,
    )

    fun openUrl(url: String)

    fun animatePicked()

    fun openEpisodePay(episode: EpisodeWrapper)

    /**
     * Sets all three button states in one call rather than through separate setters.
     */
    fun updateActionButtons(
        commentEnabled: Boolean,
        shareVisible: Boolean,
        pickEnabled: Boolean,
    )

    fun setCollapsed(collapsed: Boolean)

    fun fadeOutBlur()

    fun setCoverUrl(url: String?)

    fun showPickAnimation()

    /**
     * Exposed by the screen for the caller to subscribe to, unlike the setters above.
     */
    val followStateSignal: Observable<Boolean>

    val refreshSignal: Observable<Unit>

    fun setToolbarVisible(visible: Boolean)

    fun setCommentCount(count: Int)

    fun setTrialVisible(visible: Boolean)

    fun setIntroText(text: String?)
}
