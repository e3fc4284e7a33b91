/*
 * Declares the view surface of an episode detail screen. It covers click handling through an
 * Observable and callbacks, visibility and enabled toggles, and setters for cover, avatar, text,
 * description, share, loading, subscribe and follow state. Page names for tracking come from the
 * PageTrackable the view returns.
 */
package io.belvinor.android.podcast.app.playerpage.contract

import android.view.View
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.reactivex.Observable

interface EpisodeDetailView {

  fun clicks(): Observable<Unit>

  fun setSubscribeClick(
    onClicked: () -> Unit,
    onLongClicked: () -> Unit
  )

  fun setOnPlayClick(onClicked: () -> Unit)

  fun setHeader(header: String)

  fun setPlayerControls(podcastId: Boolean, playButton: Boolean)

  fun setScroll(top: Int, bottom: Int)

  fun setClapVisible(visible: Boolean)

  fun setCommentVisible(visible: Boolean)

  fun setShareEnabled(enabled: Boolean)

  fun setCommentEnabled(enabled: Boolean)

  fun refreshShare()

  fun setExpanded(expanded: Boolean)

  fun finish()

  fun setPlayButtonVisible(visible: Boolean)

  fun setCover(url: String)

  fun setPlayButtonState(state: PlayButtonState)

  fun setSubscribed(subscribed: Boolean)

  fun hideComment()

  fun setLoading(loading: Boolean)

  fun hideLoading()

  fun showEmpty()

  fun setFollowing(following: Boolean)

  fun setFollowState(followed: Boolean, followersCount: String)

  fun dismissDialog()

  fun pageTrackable(): PageTrackable

  /**
   * The default getter reads pageTrackable().pageNames on every access, so implementers only have
   * to supply pageTrackable.
   */
  val pages: Pair<PageName?, PageName?> get() = pageTrackable().pageNames

  fun setEpisode(episode: EpisodeWrapper)

  fun setProgressIndex(index: Int)

  fun setCoverTitle(title: String)

  fun setInfo(title: String, inAttr: String, outAttr: Boolean, speed: Boolean)

  fun setEpisodeInfo(episode: EpisodeWrapper)

  fun setAvatar(urlStr: String)

  fun setCoverImage(url: String, style: String)

  fun setDescription(descriptionHtml: String)

  /**
   * The click action is a lambda with a View receiver, so it runs with the View as this.
   */
  fun setShare(text: String, animation: Boolean, click: View.() -> Unit)
}
