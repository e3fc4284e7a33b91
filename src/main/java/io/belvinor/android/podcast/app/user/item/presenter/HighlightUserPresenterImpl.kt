/*
 * Presents a user card with search highlighting and a follow button through the CardView
 * interface. updateUser stores the user in a UserFollowController, fills in the avatar, nickname
 * and bio, and refreshes the button. After each toggle or revert, the controller's listener calls
 * back into updateFollowState. trackUserClick opens the user's page and sends a click event, while
 * clearUser toggles the follow state.
 */
package io.belvinor.android.podcast.app.user.item.presenter

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.track.trackViewUser as trackUserClick
import io.belvinor.android.podcast.app.user.item.contract.CardView
import io.belvinor.android.podcast.app.user.item.contract.UserHighlightPresenter
import io.belvinor.android.podcast.app.user.item.model.UserFollowController
import io.belvinor.android.podcast.model.isFollowing
import io.belvinor.android.podcast.remote.model.HighlightWord
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.text.highlightKeywords
import network.service.ServiceLocator

class HighlightUserPresenterImpl constructor(
    private val view: CardView,
    hideFollow: Boolean,
    private val sourceName: String?,
) : UserHighlightPresenter {
    private val followController = UserFollowController()
    /**
     * When hideFollow is true, no listener is set, follow taps send nothing and setFollowing only
     * ever gets null.
     */
    private val followEnabled = hideFollow.not()

    init {
        if (followEnabled) {
            followController.setFollowListener(::updateFollowState)
        }
    }

    override fun updateUser(user: User, word: HighlightWord?) {
        followController.user = user
        view.loadAvatar(user.avatar?.picture?.smallPicUrl)
        view.updateNickname {
            if (word != null) {
                // The nickname is split into slices: those flagged needColor are drawn in
                // bright_cyan and the rest as plain text. A null nickname adds nothing here.
                user.nickname?.highlightKeywords(word.words, word.singleMaxHighlightTime)
                    ?.forEach { (text, needColor) ->
                        if (needColor) {
                            addColorResText(text, R.color.bright_cyan)
                        } else {
                            addText(text)
                        }
                    }
            }
            if (word == null) {
                addText(user.nickname.orEmpty())
            }
        }
        // A null bio clears the text.
        view.setBio(user.bio ?: "")

        // Sets the button from the user's current flag every time the card is rebound, not only
        // after a toggle.
        updateFollowState(user.isFollowing)
    }

    override fun trackUserClick() {
        // Does nothing until updateUser has set a user, and also does nothing when that user has
        // no uid.
        val followUser = followController.user ?: return
        val uid = followUser.uid ?: return
        view.openUrl(uid.userUrl())
        uid.trackUserClick(
            view.getPageName(),
        ) {
            addPageInfo(ContentType.USER, sourceName)
            // Reads the controller's user again when the tracking block runs, rather than reusing
            // followUser.
            addReadTrackInfo(followController.user?.readTrackInfo)
        }
    }

    override fun clearUser() {
        if (followEnabled) {
            // The page-name pair is read from the view on each tap, so it reflects where the card
            // is shown at that moment.
            followController.toggleFollow(view.getPageName())
        }
    }

    private fun updateFollowState(isFollowing: Boolean) {
        // The flag reaches the view only when hasPermission for the held user's uid is false.
        // Otherwise null is passed.
        val isEnableToFollow = followEnabled && ServiceLocator.account
            .hasPermission(followController.user?.uid)
            .not()

        view.setFollowing(isFollowing.takeIf { isEnableToFollow })
    }
}
