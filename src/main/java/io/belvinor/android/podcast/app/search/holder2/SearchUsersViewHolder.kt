/*
 * Shows a block of matched users: a presenter from SearchUserBinder, given the layout and the
 * highlight provider, renders each SearchUsers result, while the root view is set up once for read
 * marking over the inner list.
 */
package io.belvinor.android.podcast.app.search.holder2

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.SearchResultUsersBinding
import io.belvinor.android.podcast.app.searchuser.contract.SearchUsersCallback
import io.belvinor.android.podcast.app.searchuser.view.SearchUserBinder
import io.belvinor.android.podcast.app.search.view.HighlightProvider
import io.belvinor.android.podcast.remote.model.SearchUsers
import io.belvinor.android.podcast.utils.view.decoration.bindMarkRead
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class SearchUsersViewHolder(
    binding: SearchResultUsersBinding,
    highlightWordModel: HighlightProvider
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val delegate: SearchUsersCallback = SearchUserBinder()
        .createPresenter(binding, highlightWordModel)

    init {
        // Done in init rather than bind, so the read-mark hookup happens once per holder, not on
        // every rebind.
        binding.root.bindMarkRead(binding.list)
    }

    override fun bind(data: Any) {
        (data as? SearchUsers)?.let { delegate.showResult(it) }
    }
}
