/*
 * Creates date rows for the daily list by inflating the date layout with the parent's inflater and
 * wrapping it in a DateViewHolder.
 */
package io.belvinor.android.podcast.app.daily.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.DiscoverDateBinding
import io.belvinor.android.podcast.app.daily.view.holder.DateViewHolder
import io.belvinor.android.podcast.utils.view.inflater

object DateHolderCreator : (ViewGroup) -> RecyclerView.ViewHolder {
    override fun invoke(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's view itself, and a
        // view that already has a parent cannot be added again.
        val binding = DiscoverDateBinding.inflate(parent.inflater, parent, false)
        return DateViewHolder(binding)
    }
}
