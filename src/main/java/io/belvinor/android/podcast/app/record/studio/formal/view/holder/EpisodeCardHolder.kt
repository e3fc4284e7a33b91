/*
 * Binds a white, round-cornered episode card: the episode count in the theme color, up to three
 * episode rows, and either an empty-state text or a "show all" link. The show-all handler is set
 * up once in init and reads showAllTargetId, which each bind overwrites with the card's pid. Each
 * row gets its click handler inside setEpiData on every bind, and that handler keeps the episode
 * and pid from that bind. Slots beyond the list size are hidden, so recycled holders don't show
 * stale episodes.
 */
package io.belvinor.android.podcast.app.record.studio.formal.view.holder

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import io.belvinor.android.podcast.app.binding.EpisodeCardBinding
import io.belvinor.android.podcast.app.binding.FormalStudioSecondCardBinding
import io.belvinor.android.podcast.app.podcast.feed.card.SecondCardData
import io.belvinor.android.podcast.app.bsdwebview.BsdWebLauncher
import io.belvinor.android.podcast.app.bsdwebview.PodcastUrls
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.text.formatWan
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.view.adapter.addTrackCallback
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.getViewInflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.glide.load2

internal class EpisodeCardHolder(parent: ViewGroup, trackViewCallBack: () -> Unit) :
    RecyclerView.ViewHolder(FormalStudioSecondCardBinding.inflate(parent.getViewInflater(), parent, false).root),
    ItemBinder {

    private val binding = FormalStudioSecondCardBinding.bind(itemView)

    /**
     * The pid of the last bound card. While it is null, clicking show all does nothing.
     */
    private var showAllTargetId: String? = null

    init {
        binding.tvEpisodeCount.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        ShapeBackgrounds.roundRectFillAttr(Color.WHITE)
            .setRadius(6f)
            .apply(binding.root)

        binding.tvShowAll.clicks().doOnNext {
            // Inside run, this is the pid string.
            showAllTargetId?.run {
                BsdWebLauncher.openUrl(binding.context, PodcastUrls.episodeListUrl(this))
            }
        }.subscribe()

        binding.root.addTrackCallback(trackViewCallback = trackViewCallBack)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(data: Any) {
        // Data of any other type is ignored, so the previous pid and rows stay on screen.
        val cardData = data as? SecondCardData ?: return
        showAllTargetId = cardData.pid
        binding.apply {
            tvEpisodeCount.setTextColor(cardData.themeColor)
            tvEpisodeCount.text = "${cardData.epiCount}"
            // 显示“还没有发布...”
            tvNoEpi.isVisible = cardData.epiList.isEmpty()
            // 显示“查看所有”
            tvShowAll.isVisible = cardData.epiList.isNotEmpty()

            // There are three fixed slots. An epiList of two fills lItem1 and lItem2 and hides
            // lItem3.
            val items = listOf(lItem1, lItem2, lItem3)
            items.forEachIndexed { index, viewItem ->
                if (cardData.epiList.size > index) {
                    val item = cardData.epiList[index]
                    setEpiData(viewItem, item, cardData)
                } else viewItem.root.isGone = true
            }
        }
    }

    private fun FormalStudioSecondCardBinding.setEpiData(
        itemBinding: EpisodeCardBinding,
        episode: Episode,
        secondCardData: SecondCardData
    ) {
        // Shown again because a previous, shorter list may have hidden this slot.
        itemBinding.root.isVisible = true
        // 封面图
        itemBinding.ivEpisode
            .load2(episode.image?.thumbnailUrl ?: episode.podcastImage?.thumbnailUrl) {
                roundRectPlaceholder(binding.context)
            }
        itemBinding.tvTitle.text = episode.title
        itemBinding.tvCommentCount.text = episode.commentCount.toString()
        // The play count is formatted with formatWan, while the comment count is shown as a plain
        // number.
        itemBinding.tvPlayCount.text = episode.playCount.formatWan()

        itemBinding.root.clicks().doOnNext {
            // An episode without an eid opens no stats page when clicked.
            val eid = episode.eid ?: return@doOnNext
            BsdWebLauncher.openUrl(
                context,
                PodcastUrls.episodeStatsUrl(secondCardData.pid, eid))
        }.subscribe()
    }
}
