/*
 * Forwards a search result to the model. Only the users list is passed on, not any other field of
 * SearchUsers.
 */
package io.belvinor.android.podcast.app.searchuser.presenter

import io.belvinor.android.podcast.app.searchuser.contract.SearchUserContract
import io.belvinor.android.podcast.app.searchuser.contract.SearchUsersCallback
import io.belvinor.android.podcast.remote.model.SearchUsers

class SearchUserPresenter(private val model: SearchUserContract) : SearchUsersCallback {

    override fun showResult(searchUsers: SearchUsers) {
        model.showUsers(searchUsers.users)
    }
}
