/*
 * Shows one bought episode as a list row. Bind stores the episode, loads its podcast image with a
 * rounded placeholder and sets the episode and podcast titles. Throttled clicks on the row open
 * the shownotes route of whichever episode was bound last.
 */
package io.belvinor.android.podcast.app.pay.list.viewholder

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.BoughtEpisodeItemBinding
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.model.getPodcastImageUrl
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.glide.load2
import router.startRouter

/**
 * 购买列表中的节目
 * */
class EpisodeViewHolder(private val binding: BoughtEpisodeItemBinding) :
    ItemBinder,
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind with an Episode, so a click before then does nothing.
     */
    private var episode: Episode? = null

    init {
        binding.root.throttleClicks()
            .doOnNext { onItemClick() }
            .subscribe()
    }

    override fun bind(data: Any) {
        val episode = (data as? Episode) ?: return
        this.episode = episode

        binding.ivEpi.load2(episode.getPodcastImageUrl()) {
            roundRectPlaceholder(binding.getContext())
        }

        binding.tvEpiTitle.text = episode.title
        binding.tvPodTitle.text = episode.podcast?.title
    }

    private fun onItemClick() {
        val episode = this.episode ?: return
        // A missing eid or shownotes URL ends the click silently.
        val eid = episode.eid ?: return
        val url = eid.shownotesUrl() ?: return
        binding.getContext().startRouter(url)
    }
}
