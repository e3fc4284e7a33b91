/*
 * Defines the model side of user search results: it first receives a list store, then the users to
 * put in it.
 */
package io.belvinor.android.podcast.app.searchuser.contract

import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface SearchUserContract {

    fun showUsers(users: List<User>)

    fun setListView(listView: ListStore<User>)
}
