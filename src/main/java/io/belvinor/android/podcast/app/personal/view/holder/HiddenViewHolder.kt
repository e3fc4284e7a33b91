/*
 * Shows or hides a row's hidden text according to the flag of the FlagItem it is bound with.
 */
package io.belvinor.android.podcast.app.personal.view.holder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.LayoutPersonalRecentListenTitleBinding
import io.belvinor.android.podcast.app.profile.data2.FlagItem
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class HiddenViewHolder(
    private val binding: LayoutPersonalRecentListenTitleBinding
) : RecyclerView.ViewHolder(binding.root), ItemBinder {
    override fun bind(data: Any) {
        val item = (data as? FlagItem) ?: return
        // A false flag sets the text GONE, so it takes no layout space; data of any other type
        // leaves the row as last bound.
        binding.hiddenText.isVisible = item.flag
    }
}
