/*
 * Binds a white, round-cornered audience card in a list: the listener count in the theme color, up
 * to three listener rows, and either an empty-state text or a "show all" link. The show-all click
 * handler is set up once in init and reads the podcast field, so it acts on whatever podcast the
 * latest bind stored.
 */
package io.belvinor.android.podcast.app.record.studio.formal.view.holder

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import com.jakewharton.rxbinding4.view.clicks
import io.belvinor.android.podcast.app.binding.FormalStudioThirdCardBinding
import io.belvinor.android.podcast.app.share.runIfPodcastAvailable
import io.belvinor.android.podcast.app.podcast.feed.card.ThirdCardData
import io.belvinor.android.podcast.app.bsdwebview.BsdWebLauncher
import io.belvinor.android.podcast.app.bsdwebview.PodcastUrls
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.view.adapter.addTrackCallback
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.getViewInflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.view.visibleIf as changeVisible

internal class AudienceCardHolder(parent: ViewGroup, trackViewCallBack: () -> Unit) :
    RecyclerView.ViewHolder(FormalStudioThirdCardBinding.inflate(parent.getViewInflater(), parent, false).root),
    ItemBinder {

    private val binding = FormalStudioThirdCardBinding.bind(itemView)

    /**
     * Written by bind and read at click time. It stays null until the first bind with a
     * ThirdCardData.
     */
    private var podcast: Podcast? = null

    init {
        binding.audienceCount.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        ShapeBackgrounds.roundRectFillAttr(Color.WHITE)
            .setRadius(6f)
            .apply(binding.root)

        // This runs once per holder, not once per bind. The handler therefore reads the podcast
        // field when clicked instead of keeping the data from a bind.
        binding.showAll.clicks().doOnNext {
            runIfPodcastAvailable(podcast) {
                // Stops early when the podcast has no pid, so no stats page is opened without an
                // id.
                val pid = podcast?.pid ?: return@runIfPodcastAvailable
                BsdWebLauncher.openUrl(binding.context, PodcastUrls.subscriberStatsUrl(pid))
            }
        }.subscribe()

        binding.root.addTrackCallback(trackViewCallback = trackViewCallBack)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(data: Any) {
        // Data of any other type leaves the card and the stored podcast as they were.
        val cardData = data as? ThirdCardData ?: return
        this.podcast = cardData.podcast
        binding.apply {
            audienceCount.setTextColor(cardData.themeColor)
            audienceCount.text = "${cardData.userCount}"
            // 显示“还没有听众...”
            noAudience.isVisible = cardData.userList.isEmpty()
            // 显示“查看所有”
            showAll.isVisible = cardData.userList.isNotEmpty()
            // There are only three row slots. Five users fill all three and drop the rest; one
            // user fills item1 and hides item2 and item3.
            val items = listOf(item1, item2, item3)
            items.forEachIndexed { index, itemBinding ->
                if (cardData.userList.size > index) {
                    val user = cardData.userList[index]
                    // Shown again because a recycled holder may have hidden this row for a shorter
                    // list.
                    itemBinding.root.isVisible = true
                    itemBinding.avatar
                        .load2(user.avatar?.picture?.middlePicUrl) {
                            centerInside()
                            placeholder(R.drawable.placeholder_avatar)
                        }
                    itemBinding.userName.text = user.nickname
                    // The bio line is visible only for a non-blank bio. The text is set through
                    // the view that the call returns.
                    itemBinding.bio.changeVisible { user.bio.isNullOrBlank().not() }?.text = user.bio
                } else itemBinding.root.isGone = true
            }
        }
    }
}
