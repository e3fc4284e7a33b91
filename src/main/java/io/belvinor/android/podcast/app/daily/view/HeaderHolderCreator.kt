/*
 * Creates the header holder for the daily list. It inflates the picker layout into the parent
 * without attaching it and wraps it in an EpisodePickViewHolder. DailyViewHolderConfigurer
 * installs this creator as the first factory.
 */
package io.belvinor.android.podcast.app.daily.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.DiscoverPickerViewHolderBinding
import io.belvinor.android.podcast.app.discover.holder.EpisodePickViewHolder
import io.belvinor.android.podcast.utils.view.inflater

object HeaderHolderCreator : (ViewGroup) -> RecyclerView.ViewHolder {
    override fun invoke(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DiscoverPickerViewHolderBinding.inflate(parent.inflater, parent, false)
        return EpisodePickViewHolder(binding)
    }
}
