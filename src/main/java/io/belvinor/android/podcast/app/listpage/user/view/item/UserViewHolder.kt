/*
 * Binds one user row: a highlight presenter is created once from the row binding and the host uid,
 * then given each User passed to bind; other data types are ignored.
 */
package io.belvinor.android.podcast.app.listpage.user.view.item

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderUserListBinding
import io.belvinor.android.podcast.app.user.item.view.HighlightPresenterFactory
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class UserViewHolder(
  binding: ViewHolderUserListBinding,
  hostUid: String
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

  private val binder = HighlightPresenterFactory().createPresenter(binding, hostUid)

  override fun bind(data: Any) {
    (data as? User)?.let { model ->
      binder.updateUser(model)
    }
  }
}
