/*
 * Binds one episode row in a recycler list to its views, taking the row data as an untyped value
 * from the ItemBinder contract. The episode's cover is loaded with rounded corners and a
 * placeholder, then the title and description text are set, and the episode is passed to the play
 * button so that the button can act on the same episode.
 */
package io.belvinor.android.podcast.app.episodeitem

import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.TeenModeDiscoverEpiBinding
import io.belvinor.android.podcast.model.getCoverImage
import io.belvinor.android.podcast.model.description
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as getDimension

class EpisodeViewHolder(
    private val binding: TeenModeDiscoverEpiBinding
) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private var episode: EpisodeWrapper? = null

    override fun bind(data: Any) {
        // A value that is not an EpisodeWrapper returns here without touching the views, so the
        // row keeps whatever it last showed.
        val episode = data as? EpisodeWrapper ?: return
        this.episode = episode
        binding.episodeImage.load(episode.getCoverImage()) {
            // The corner radius is read from a dimension resource and converted to pixels on each
            // bind, so it follows the device density.
            val d =
                binding.episodeImage.context.getDimension(R.dimen.utils_default_corner_radius)
            transform(RoundedCornersTransformation(d))
            placeholder(R.drawable.placeholder_corner_3)
        }
        binding.title.text = episode.title
        binding.description.text = episode.description
        // The same wrapper that drives the text is handed to the play button, so the row and its
        // button always refer to one episode.
        binding.playButton.bindEpisode(episode)
    }
}
