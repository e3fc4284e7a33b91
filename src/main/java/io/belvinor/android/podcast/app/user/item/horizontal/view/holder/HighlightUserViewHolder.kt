/*
 * Wraps a horizontal user card in a RecyclerView holder. The card binder is set up once per holder
 * with hideFollow and sourceName, and each bind call passes the new User to it along with the
 * current highlight word from the provider.
 */
package io.belvinor.android.podcast.app.user.item.horizontal.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.HorizontalUserBinding
import io.belvinor.android.podcast.app.search.view.HighlightProvider
import io.belvinor.android.podcast.app.user.item.horizontal.view.UserCardBinder
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class HighlightUserViewHolder constructor(
    binding: HorizontalUserBinding,
    private val highlightWordModel: HighlightProvider,
    hideFollow: Boolean = false,
    sourceName: String? = null,
) : RecyclerView.ViewHolder(binding.root), ItemBinder {
    private val presenter = UserCardBinder().bind(binding, hideFollow, sourceName)

    var user: User? = null
        private set

    override fun bind(data: Any) {
        // Data of any other type is ignored, and user and the card stay as they were.
        if (data is User) {
            user = data
            presenter.updateUser(data, highlightWordModel.getHighlightWord())
        }
    }
}
