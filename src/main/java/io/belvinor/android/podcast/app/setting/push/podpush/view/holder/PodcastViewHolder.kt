/*
 * Row holder for the pod push list. It builds a PushBinder presenter from the row binding once, at
 * construction, then shows each bound Podcast through that presenter.
 */
package io.belvinor.android.podcast.app.setting.push.podpush.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PushSettingViewHolderBinding
import io.belvinor.android.podcast.app.mine.podcast.push.view.PushBinder
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class PodcastViewHolder(binding: PushSettingViewHolderBinding) : RecyclerView.ViewHolder(binding.root), ItemBinder {
    private val presenter = PushBinder().bind(binding)

    override fun bind(data: Any) {
        // Data that is not a Podcast is ignored.
        val podcast = data as? Podcast ?: return
        presenter.showPodcast(podcast)
    }
}
