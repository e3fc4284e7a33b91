/*
 * Shows one cache entry in the debug cache monitor as a single block of text over several lines.
 * If the episode cache knows the entry's id, the episode title, episode ID and podcast title come
 * first. The state, download fraction, size in megabytes, id and uri lines follow.
 */
package io.belvinor.android.podcast.app.debug.cachemonitor.view

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.CacheMonitorItemBinding
import io.belvinor.android.podcast.app.episodecache.impl.EpisodeCacheImpl as EpisodeCache
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastTitle
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.player.contract.CacheItemInfo
import io.belvinor.android.podcast.utils.format.bytesToMegabytes
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class CacheItemViewHolder(
    private val binding: CacheMonitorItemBinding,
    private val idEpiModel: EpisodeCache,
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    @SuppressLint("SetTextI18n")
    override fun bind(data: Any) {
        // Data that is not a CacheItemInfo is ignored, and the previous text stays.
        val item = data as? CacheItemInfo ?: return
        // An id the episode cache does not know gives an empty prefix, so only the cache fields
        // are shown.
        val episodeText = idEpiModel.getEpisode(item.id)?.let {
            "${it.title} \neid: ${it.getEid()} \npod: ${it.getPodcastTitle()} \n"
        } ?: ""
        binding.infoText.text = episodeText +
            "state: ${item.stateStr()}\n" +
            "downloadFraction: ${item.downloadFraction}\n" +
            "total size: ${bytesToMegabytes(item.contentLengthBytes)} M\n" +
            "id: ${item.id}\n" +
            "uri: ${item.uri}"
    }
}
