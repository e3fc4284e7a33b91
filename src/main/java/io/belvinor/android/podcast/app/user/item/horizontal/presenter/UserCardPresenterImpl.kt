/*
 * Drives a horizontal user card. updateUser stores the user, loads its avatar and builds the
 * nickname text, coloring keyword matches bright cyan. trackUserClick then opens the stored user's
 * URL and records a view event with page and read-tracking info. The click path depends on
 * updateUser having run first: before that, or when the user has no uid, a click does nothing.
 */
package io.belvinor.android.podcast.app.user.item.horizontal.presenter

import com.ralrero.podcast.proto.ContentType
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.user.item.horizontal.contract.NicknameView
import io.belvinor.android.podcast.app.user.item.horizontal.contract.UserCardPresenter
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.track.trackViewUser as trackUserClick
import io.belvinor.android.podcast.remote.model.HighlightWord
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.text.highlightKeywords

class UserCardPresenterImpl(
    private val view: NicknameView,
    private val source: String?
) : UserCardPresenter {

    /**
     * Set by updateUser and read on click, so a click always acts on the most recently shown user;
     * null until the first update.
     */
    private var currentUser: User? = null

    override fun updateUser(user: User, word: HighlightWord?) {
        this.currentUser = user

        view.loadAvatar(user.avatar?.picture?.middlePicUrl)
        view.updateText {
            // Highlighted nickname parts when there are keywords, the plain nickname otherwise
            word?.let {
                user.nickname?.let { nickname ->
                    nickname.highlightKeywords(it.words, it.singleMaxHighlightTime)
                }?.forEach { (str, isHighlight) ->
                    if (isHighlight) {
                        addColorResText(str, R.color.bright_cyan)
                    } else {
                        addText(str)
                    }
                }
            }
            // Without keywords, the plain nickname is added, and a null nickname becomes empty
            // text. With keywords but a null nickname, nothing is added.
            if (word == null) {
                addText(user.nickname.orEmpty())
            }
        }
    }

    override fun trackUserClick() {
        currentUser?.uid
            ?.let {
                view.openUrl(it.userUrl())

                // Page names are fetched from the view at click time and not when the user was
                // set.
                it.trackUserClick(view.getPageName()) {
                    addPageInfo(ContentType.PODCAST, source)
                    addReadTrackInfo(currentUser?.readTrackInfo)
                }
            }
    }
}
