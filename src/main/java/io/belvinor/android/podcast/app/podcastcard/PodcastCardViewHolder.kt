/*
 * Binds a Podcast to a card showing a rounded cover, short title, subscription count, a removed
 * badge and a pilot tag. The last bound podcast is kept in a field that the click handler reads. A
 * click opens the pilot or formal record studio, chosen by hasPilot, and then stores the pid in
 * persistence.
 */
package io.belvinor.android.podcast.app.podcastcard

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PilotPodcastBinding
import io.belvinor.android.podcast.app.record.studio.formal.view.FormalStudioLauncher
import io.belvinor.android.podcast.app.record.studio.pilot.view.PilotStudioLauncher
import io.belvinor.android.podcast.model.hasPilot
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.text.truncateWithEllipsis
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPxF as dp2pxFloat
import io.belvinor.android.sdk.ktx.view.visibleIf

class PodcastCardViewHolder(private val binding: PilotPodcastBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * Stays null until the first bind, and clicks before that do nothing.
     */
    private var podcast: Podcast? = null

    /**
     * Static backgrounds are applied once per holder instead of on every bind.
     */
    init {
        ShapeBackgrounds
            .roundRectFillColor(R.color.c_white)
            .setRadius(5f)
            .apply(binding.coverImage)

        ShapeBackgrounds
            .roundRectFillColor(R.color.c_white)
            .setRadius(2f)
            .apply(binding.pilotText)

        // Subscribed once per holder. Because openStudio reads the podcast field at click time, a
        // recycled holder opens whichever item was bound last.
        setupListeners(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(data: Any) {
        (data as? Podcast)?.let {
            // Data that is not a Podcast is ignored, so the views and the stored podcast keep
            // their values from the previous bind.
            podcast = it

            binding.coverImage.load(it.image?.middlePicUrl) {
                val radius = itemView.context.dp2pxFloat(5)
                transform(RoundedCornersTransformation(radius))
                placeholder(R.drawable.placeholder_corner_5)
            }

            // Cut to a limit of 8 with an ellipsis. A null title leaves the text null.
            binding.titleText.text = it.title?.truncateWithEllipsis(8)
            // The count is concatenated with a fixed suffix, e.g. 1200 becomes "1200订阅".
            binding.subscribeText.text = it.subscriptionCount.toString() + "订阅"
            // The badge background is applied only when visibleIf returns the view, which happens
            // for removed podcasts.
            binding.lockStatusText.visibleIf { it.isRemoved }?.let { view ->
                ShapeBackgrounds
                    .roundRectFillColor(R.color.c_white_ar76)
                    .setRadius(2f)
                    .apply(view)
            }
            // Shows the pilot tag exactly when the podcast has a pilot, the same flag that later
            // picks the studio.
            binding.pilotText.isVisible = it.hasPilot
        }
    }

    private fun setupListeners(binding: PilotPodcastBinding) {
        // clicks on the card open the record studio
        binding.root.clicks()
            .doOnNext { openStudio(binding) }
            .subscribe()
    }

    /**
     * Does nothing if no podcast has been bound yet or its pid is null.
     */
    private fun openStudio(binding: PilotPodcastBinding) {
        podcast?.let {
            it.pid?.let { pid ->
                if (it.hasPilot) {
                    PilotStudioLauncher.start(binding.getContext(), pid)
                } else {
                    FormalStudioLauncher.start(binding.getContext(), pid)
                }
            }
            // The pid is saved under a fixed key only after the studio launch has been issued.
            it.pid?.let { pid ->
                PersistenceHolder.get().put("last_accessed_record_studio_id", pid)
            }
        }
    }
}
