/*
 * Fills a list page with users: the title comes from the list item and the recycler is built over
 * User rows.
 */
package io.belvinor.android.podcast.app.listpage.user.view

import io.belvinor.android.podcast.app.binding.ListPageBinding
import io.belvinor.android.podcast.app.binding.ViewHolderUserListBinding
import io.belvinor.android.podcast.app.list.user.UserListItem
import io.belvinor.android.podcast.app.listpage.user.view.item.UserViewHolder
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.inflater

class UserListBinder {

  private fun bindRecycler(
    binding: ListPageBinding,
    model: UserListItem
  ) {
    // All model and view holder settings are applied inside apply before make() is invoked on the
    // configured builder.
    RvBuilder(User::class.java, binding.recyclerView).apply {
      model {
        setTitleGetter { it.uid }
        setModel(model)
      }

      vh {
        setFirstFactory { parent ->
          val binding = ViewHolderUserListBinding.inflate(parent.inflater, parent, false)
          // The list item's id is handed to every row as its host uid.
          UserViewHolder(binding, model.id)
        }
      }
    }.make()
  }

  private fun bindTitle(
    binding: ListPageBinding,
    model: UserListItem
  ) {
    binding.actionBar.setTitle(model.title)
  }

  fun bind(
    binding: ListPageBinding,
    model: UserListItem
  ) {
    bindTitle(binding, model)
    bindRecycler(binding, model)
  }
}
