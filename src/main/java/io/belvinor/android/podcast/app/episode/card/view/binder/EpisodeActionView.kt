/*
 * Updates the look and state of an episode card's action buttons held in an ActionButtonsHolder,
 * and runs the navigation, toast and dialog side effects that use the card's root view. The
 * holder's views are read once at construction and are all nullable, so each method quietly skips
 * buttons the layout lacks. themeColor is shared state: applyTint replaces it, and
 * updateEnabledState reads it to color the comment count. The playlist icon tag written by
 * setPlaylistAdded is what EpisodeActionBinder checks before sending a playlist action.
 */
package io.belvinor.android.podcast.app.episode.card.view.binder

import app.podcast.cosmos.R
import com.airbnb.lottie.LottieAnimationView
import router.startRouter
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder
import io.belvinor.android.podcast.app.singleton.event.ContentTracker
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.service.router.view.openEpisodePay
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.sso.shareEpisode
import io.belvinor.android.podcast.utils.format.getString as res2String
import io.belvinor.android.podcast.utils.format.showToast as toast
import io.belvinor.android.podcast.utils.text.formatCapped as formatCappedOrDefault
import kotlin.text.padEnd
import io.belvinor.android.podcast.utils.view.accessibility.setLazyContentDescription as description
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivityFromView
import io.belvinor.android.podcast.utils.view.applyTint as applyLottieTint
import io.belvinor.android.podcast.utils.view.dialog.showJsonDialog
import io.belvinor.android.podcast.utils.view.disable
import io.belvinor.android.podcast.utils.view.playIfNotAnimating
import io.belvinor.android.podcast.utils.view.playSegment
import io.belvinor.android.podcast.utils.view.setVisible
import io.belvinor.android.sdk.ktx.content.getColorCompat as colorWithId
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.view.visibleIf as visible

class EpisodeActionView(private val wrapper: ActionButtonsHolder) {

    private val rootView = wrapper.rootView
    private val collectIcon = wrapper.ivFive
    private val animationView: LottieAnimationView? = wrapper.animationView
    private val actionLayout = wrapper.binding?.root
    private val commentIcon = wrapper.binding?.ivComment
    private val commentCountText = wrapper.binding?.tvCommentCount
    private val shareIcon = wrapper.ivSix
    private val playlistIcon = wrapper.ivOne
    private val downloadIcon = wrapper.ivTwo
    private val moreIcon = wrapper.ivThree

    /**
     * Page tracking is tied to the root view and reused for every playlist picker opened from this
     * card.
     */
    private val stateHelper: PageTrackable = ViewPageTrackable(rootView)

    /**
     * Starts as the default theme color so updateEnabledState has a color even if applyTint is
     * never called.
     */
    private var themeColor: Int = wrapper.context.colorWithId(R.color.default_theme_color)

    /**
     * Stores the color first, so a later updateEnabledState colors the comment count with this
     * tint rather than the default.
     */
    fun applyTint(color: Int) {
        themeColor = color
        listOf(collectIcon, commentIcon, shareIcon, playlistIcon, downloadIcon, moreIcon).forEach {
            it?.setColorFilter(color)
        }
        animationView?.applyLottieTint(color)
        commentCountText?.setTextColor(color)
    }

    /**
     * Jumps the Lottie icon to a static frame, 0.5 for collected and 0 otherwise, and updates its
     * accessibility text to match.
     */
    fun setCollected(state: Boolean) {
        animationView?.let {
            playIfNotAnimating(it, if (state) 0.5f else 0f)
            EpisodeDescriptionHelper.setCollectDescription(it, state)
        }
    }

    /**
     * Swaps the icon and records the state in a view tag, which the binder reads to block a
     * duplicate add.
     */
    fun setPlaylistAdded(state: Boolean) {
        playlistIcon?.let {
            it.setImageResource(
                if (state)
                    R.drawable.ic_single_episode_operation_in_playlist
                else
                    R.drawable.ic_single_episode_operation_new_queue_next
            )
            it.setTag(R.id.episode_playlist_added, state)
            // When added, the description is an empty string; otherwise it reads as the
            // add-to-playlist label.
            it.description {
                if (state) "" else R.string.add_to_playlist.res2String()
            }
        }
    }

    fun pageTrackable(): PageTrackable {
        return stateHelper
    }

    fun setPlaylistVisible(visible: Boolean) {
        playlistIcon?.setVisible(visible.not())
    }

    /**
     * Does nothing if no FragmentActivity can be found from the root view; the tracker has corner
     * display turned off and carries this card's page names and tracking.
     */
    fun showPlaylistPicker(epiWrapper: EpisodeWrapper, callback: ((EventEditor) -> Unit)?) {
        findFragmentActivityFromView(rootView)?.let { activity ->
            ContentTracker(rootView.getPageNamesOfView()).also {
                it.isCornerEnabled = false
            }.let {
                it.withEpisode(epiWrapper, pageTrackable(), callback)
            }.let {
                activity.shareEpisode(epiWrapper, it)
            }
        }
    }

    /**
     * The animation covers half its range in either direction: collecting plays 0 to 0.5,
     * uncollecting plays 0.5 to 1.0, matching the static frames setCollected uses.
     */
    fun animateCollect(toState: Boolean) {
        val startProgress = if (toState) 0f else 0.5f
        animationView?.playSegment(startProgress, startProgress + 0.5f)
    }

    fun openUrl(path: String) {
        rootView.context.startRouter(path)
    }

    fun openEpisode(epiWrapper: EpisodeWrapper) {
        rootView.context.openEpisodePay(epiWrapper)
    }

    fun showToast(resId: Int) {
        rootView.context.toast(resId)
    }

    /**
     * Counts of zero or below hide the number and switch to the comment icon without a number
     * badge.
     */
    fun setCommentCount(count: Int) {
        val hasComments = count > 0
        // The formatted count is right-padded with spaces to at least three characters, so a
        // two-character result gains one trailing space.
        commentCountText?.visible { hasComments }?.text = count.formatCappedOrDefault().padEnd(3)
        commentIcon?.setImageResource(
            if (hasComments)
                R.drawable.ic_single_episode_operation_new_comment
            else
                R.drawable.ic_single_episode_operation_new_comment_no_number
        )
    }

    /**
     * Enabled state and download ability are set separately; when disabled, the comment count
     * keeps the theme hue but drops to alpha 51.
     */
    fun updateEnabledState(enabled: Boolean, canDownload: Boolean) {
        actionLayout?.isEnabled = enabled
        commentIcon?.disable(enabled)
        commentCountText?.setTextColor(
            if (enabled)
                themeColor
            else
                themeColor.withAlpha(51)
        )
        downloadIcon?.disable(canDownload)
    }

    fun share(entity: Any) {
        rootView.context.showJsonDialog(entity)
    }
}
