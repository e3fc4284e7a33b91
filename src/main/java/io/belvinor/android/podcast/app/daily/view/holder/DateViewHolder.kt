/*
 * Shows a date header row in the daily list by splitting a dash-separated date into a year line
 * and a month-day line. The Barlow medium typeface is set once, when the holder is created, so
 * bind only updates the text and the accessibility description.
 */
package io.belvinor.android.podcast.app.daily.view.holder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.DiscoverDateBinding
import io.belvinor.android.podcast.app.history.model.DateHeaderItem
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.view.accessibility.setLazyContentDescription as clickableContentDescription
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class DateViewHolder(
    private val binding: DiscoverDateBinding,
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    init {
        binding.tvYear.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        binding.tvDate.typeface = BarlowTypeface.getBarlowMedium(binding.context)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(data: Any) {
        // Data that is not a DateHeaderItem is ignored, and the views are left untouched.
        val headerItem = data as? DateHeaderItem ?: return
        // Only dates made of exactly three "-"-separated parts are shown
        val split = headerItem.dateStr.split("-")
        if (split.size != 3) return
        // For a dateStr of "Y-M-D", the year view shows "Y." and the date view shows "M.D".
        binding.tvYear.text = "${split[0]}."
        binding.tvDate.text = "${split[1]}.${split[2]}"
        // The spoken description is built from the same three parts, using the
        // acc_date_content_formatter string, inside a lambda passed to the extension.
        binding.root.clickableContentDescription {
            binding.context.getString(
                R.string.acc_date_content_formatter,
                split[0], split[1], split[2]
            )
        }
    }
}
