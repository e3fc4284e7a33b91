/*
 * Creates every list row: it inflates EpisodeBigStyleBinding with the parent's inflater and wraps
 * it in an EpisodeViewHolder. EpisodeListConfigurator registers it as the first factory.
 */
package io.belvinor.android.podcast.app.setting.history.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.EpisodeBigStyleBinding
import io.belvinor.android.podcast.app.setting.history.view.item.EpisodeViewHolder
import io.belvinor.android.podcast.utils.view.inflater

object ViewHolderFactory : (ViewGroup) -> RecyclerView.ViewHolder{
    override fun invoke(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params are generated from it.
        val bind = EpisodeBigStyleBinding.inflate(parent.inflater, parent ,false)
        return EpisodeViewHolder(bind)
    }
}
