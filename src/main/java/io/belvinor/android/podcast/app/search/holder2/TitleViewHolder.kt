/*
 * Shows a section title in the search results, with a more icon and a root click that opens the
 * title's link when one is present.
 */
package io.belvinor.android.podcast.app.search.holder2

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.SearchResultTitleBinding
import io.belvinor.android.podcast.app.singleton.cosmos.openUrl
import io.belvinor.android.podcast.remote.model.Title
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class TitleViewHolder(
    private val binding: SearchResultTitleBinding
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    @SuppressLint("CheckResult")
    override fun bind(data: Any) {
        (data as? Title)?.let { title ->
            binding.title.text = title.title
            // Null and empty links both hide the icon, which matches the check the click handler
            // makes.
            binding.moreIcon.isVisible = !title.link.isNullOrEmpty()
            binding.root.clicks().subscribe {
                // The link is checked again at click time, so a click on a title without a link
                // does nothing.
                title.link?.takeIf { it.isNotEmpty() }?.let {
                    binding.getContext().openUrl(it)
                }
            }
        }
    }
}
