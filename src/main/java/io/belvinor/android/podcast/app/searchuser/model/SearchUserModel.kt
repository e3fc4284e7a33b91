/*
 * Keeps the list store handed over by setListView and passes each batch of users to its addAll.
 */
package io.belvinor.android.podcast.app.searchuser.model

import io.belvinor.android.podcast.app.searchuser.contract.SearchUserContract
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class SearchUserModel : SearchUserContract {

    /**
     * Null until setListView runs, so showUsers does nothing with users that arrive before then.
     */
    private var listView: ListStore<User>? = null

    override fun showUsers(users: List<User>) {
        listView?.addAll(users)
    }

    override fun setListView(listView: ListStore<User>) {
        this.listView = listView
    }
}
