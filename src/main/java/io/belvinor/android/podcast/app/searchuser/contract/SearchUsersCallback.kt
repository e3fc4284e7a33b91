/*
 * Receives a user search result for display.
 */
package io.belvinor.android.podcast.app.searchuser.contract

import io.belvinor.android.podcast.remote.model.SearchUsers

interface SearchUsersCallback {

    fun showResult(searchUsers: SearchUsers)
}
