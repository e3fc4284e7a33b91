/*
 * Turns a list page's launch extras into a user relation item, keeps it as the page model, and
 * binds it with UserListBinder; without both extras the host activity is closed.
 */
package io.belvinor.android.podcast.app.listpage.user.view

import android.app.Activity
import io.belvinor.android.podcast.app.binding.ListPageBinding
import io.belvinor.android.podcast.app.list.user.UserListItem
import io.belvinor.android.podcast.app.list.userrelation.UserRelationItem
import io.belvinor.android.podcast.utils.rxbinding.getActivity

class UserPageArgsReader {

  private var pageModel: UserListItem? = null

  // Pairs the "type" and "id" extras; null when either one is missing.
  private fun Activity.readArgs(): Pair<String, String>? {
    return intent.getStringExtra("type")
      ?.let { type ->
        intent.getStringExtra("id")
          ?.let { type to it }
      }
  }

  fun getPageModel() = pageModel

  fun bind(binding: ListPageBinding) {
    // If the binding yields no activity, nothing is read, bound or finished.
    binding.getActivity()?.let { activity ->
      val args = activity.readArgs()
      val argsField = if (args != null) {
        val (type, id) = args
        // The "third_person" extra is optional and may be null, unlike type and id.
        val item =
          UserRelationItem(id, type, activity.intent.getStringExtra("third_person")).also {
            pageModel = it
          }
        UserListBinder().bind(binding, item)
        item
      } else {
        null
      }

      if (argsField == null) {
        activity.finish()
      }
    }
  }
}
