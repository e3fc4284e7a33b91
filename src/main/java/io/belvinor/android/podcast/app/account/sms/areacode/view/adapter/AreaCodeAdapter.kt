/*
 * Shows area code rows in a RecyclerView and reports taps on rows that carry a code. Setting items
 * redraws the whole list. Each bind passes the row's title, country name and code to
 * AreaCodeViewHolder, then either attaches click handling that hands the row's code to
 * onItemClickListener or clears the row's listener.
 */
package io.belvinor.android.podcast.app.account.sms.areacode.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import io.belvinor.android.podcast.app.login.phone.area.contract.AreaCodeData
import io.belvinor.android.podcast.app.binding.LayoutAreaCodeItemBinding

class AreaCodeAdapter : RecyclerView.Adapter<AreaCodeViewHolder>() {

    /**
     * A null list counts as empty, so getItemCount returns 0 and nothing is bound.
     */
    var items: List<AreaCodeData>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClickListener : ((code: String) -> Unit)? = null

    override fun getItemCount(): Int =
        items?.size ?: 0

    override fun onBindViewHolder(holder: AreaCodeViewHolder, position: Int) {
        items?.get(position)?.let { data ->
            holder.apply {
                bind(data.title, data.countryName, data.code)
                // Rows with a null code have their click listener cleared, so header rows do
                // nothing when tapped.
                data.code?.let { bindClickListener(it) } ?: itemView.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaCodeViewHolder =
        AreaCodeViewHolder(LayoutAreaCodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    private fun AreaCodeViewHolder.bindClickListener(code: String) {
        itemView.clicks().subscribe { onItemClickListener?.invoke(code) }
    }
}
