/*
 * Contract for a presenter that shows a user with optional highlight keywords, tracks clicks, and
 * clears the user.
 */
package io.belvinor.android.podcast.app.user.item.contract

import io.belvinor.android.podcast.remote.model.HighlightWord
import io.belvinor.android.podcast.remote.model.User

interface UserHighlightPresenter {

    fun updateUser(user: User, keywords: HighlightWord? = null)

    fun trackUserClick()

    fun clearUser()

}
