/*
 * Fills one area code row and switches it between a header and an entry: a non-null title shows
 * only the title text, while a null title hides the title and shows the country name and code,
 * which are written only in that case.
 */
package io.belvinor.android.podcast.app.account.sms.areacode.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.LayoutAreaCodeItemBinding

class AreaCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        title: String?,
        desc: String?,
        code: String?
    ) {
        LayoutAreaCodeItemBinding.bind(itemView).apply {
            (title != null).let {
                countryTitleText.visibility = if (it) View.VISIBLE else View.GONE
                contentLayout.visibility = if (it) View.GONE else View.VISIBLE

                countryTitleText.text = title
                if (!it) {
                    countryNameText.text = desc
                    countryCodeText.text = code
                }
            }
        }
    }
}
