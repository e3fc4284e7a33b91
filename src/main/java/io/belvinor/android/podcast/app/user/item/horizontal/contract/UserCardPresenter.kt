/*
 * Contract for a presenter that displays a user with optional highlight words and handles its
 * click.
 */
package io.belvinor.android.podcast.app.user.item.horizontal.contract

import io.belvinor.android.podcast.remote.model.HighlightWord
import io.belvinor.android.podcast.remote.model.User

interface UserCardPresenter {

    fun updateUser(user: User, word: HighlightWord?)

    fun trackUserClick()

}
