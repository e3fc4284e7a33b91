/*
 * Groups a type with a list of users as a RemoteItem whose id is built from those users.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
data class SearchUsers(
  var type: String? = null,
  var users: List<User> = emptyList(),
) : RemoteItem {

  /**
   * Joins every uid with no separator, for example uids "a" and "bc" give "abc".
   */
  fun id(): String {
    var id = ""
    users.forEach {
      id += it.uid
    }
    return id
  }
}
