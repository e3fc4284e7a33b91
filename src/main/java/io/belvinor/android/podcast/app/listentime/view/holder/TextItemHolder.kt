/*
 * Shows a TitleItem's title in the mileage header row and hides the title view when the title is
 * null or empty.
 */
package io.belvinor.android.podcast.app.listentime.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.MileageHeaderBinding
import io.belvinor.android.podcast.app.mileage.model2.TitleItem
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.sdk.ktx.view.visibleIf as selectView

internal class TextItemHolder(private val binding: MileageHeaderBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {
    override fun bind(data: Any) {
        (data as? TitleItem)?.let {
            binding.title.selectView {
                !it.title.isNullOrEmpty()
            }?.text = it.title
        }
    }
}
