/*
 * Shows the studio's first card: a bulletin panel, three counters with today's additions and bar
 * charts, and a completion-rate bar, all tinted with the card's theme colour. The constructor sets
 * the fonts, the white rounded background and the bulletin click handler once, and bind then fills
 * the views from a FirstCardData. The podcast field is the only state carried between them: bind
 * stores it and the bulletin click reads it. Totals go through bindCount, today's figures through
 * bindAddCount and the per-day history through showBarView.
 */
package io.belvinor.android.podcast.app.record.studio.formal.view.holder

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.jakewharton.rxbinding4.view.clicks
import io.belvinor.android.podcast.app.binding.FormalStudioFirstCardBinding
import io.belvinor.android.podcast.app.bsdwebview.PodcastUrls
import io.belvinor.android.podcast.app.bsdwebview.BsdWebLauncher
import io.belvinor.android.podcast.app.podcast.feed.card.FirstCardData
import io.belvinor.android.podcast.app.share.runIfPodcastAvailable
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.remote.model.Bulletin
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.PodcastDailyStat
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.text.formatCapped
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.decoration.observeFocus
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.span.buildStyledText
import io.belvinor.android.podcast.widget.BarChartView
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.view.visibleIf as whenTrue
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Binds only FirstCardData in bind; any other item type leaves the views as they were.
 */
class FormalStudioFirstCardHolder(parent: ViewGroup, trackViewCallBack: () -> Unit) :
    RecyclerView.ViewHolder(FormalStudioFirstCardBinding.inflate(parent.inflater, parent, false).root),
    ItemBinder {

    /**
     * Rebound from itemView, the root inflated in the constructor call, and kept for the holder's
     * lifetime; every view reference below goes through it.
     */
    private val binding = FormalStudioFirstCardBinding.bind(itemView)

    // Gravity of the bulletin content as inflated, restored when a bulletin is shown.
    private val contentGravity = binding.bulletinInStudio.tvContent.gravity

    /**
     * Written by bind and read by the bulletin click handler in init; it is null until the first
     * FirstCardData is bound, so podcast?.pid yields nothing and no URL is opened.
     */
    private var podcast: Podcast? = null

    init {
        binding.playText.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        binding.audienceText.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        binding.playAddText.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        binding.audienceAddText.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        binding.commentAddText.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        binding.commentText.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        binding.completeRateText.typeface = BarlowTypeface.getBarlowMedium(binding.context)
        ShapeBackgrounds.roundRectFillAttr(Color.WHITE)
            .setRadius(6f)
            .apply(binding.root)
        // The click stream is set up once per holder, so it reads the podcast field at click time
        // instead of capturing a value; the URL is built from the pid of whichever podcast was
        // bound last.
        binding.bulletinInStudio.root.clicks()
            .doOnNext {
                runIfPodcastAvailable(podcast) {
                    podcast?.pid?.let { pid ->
                        BsdWebLauncher.openUrl(binding.context, PodcastUrls.bulletinUrl(pid))
                    }
                }
            }
            .subscribe()
        // trackViewCallBack runs whenever observeFocus reports the card as focused, whatever data
        // is bound.
        binding.root.observeFocus(onFocused = trackViewCallBack)
    }

    // counts of a million or more are shown in units of ten thousand
    private fun bindCount(tvCount: TextView, count: Int?) {
        // A null count is treated as 0 and shown as "0".
        val int = count ?: 0
        if (int < 1_000_000) {
            tvCount.text = int.toString()
            return
        }
        val result = SpannableStringBuilder().apply {
            // Rounds to the nearest ten thousand: 1,234,567 / 10,000 = 123.4567 is shown as 123,
            // and 1,995,000 gives 199.5, which rounds up to 200.
            append((int / 10_000.0).roundToInt().toString())
            // The suffix gets the grey colour resource and the size argument 12 from
            // buildStyledText, so it is styled apart from the number.
            append(
                buildStyledText("万",
                    tvCount.context.getColorCompat(R.color.c_very_dark_grayish_blue_ar30),
                    12
                )
            )
        }
        tvCount.text = result
    }

    private fun bindAddCount(view: TextView, count: Int?) {
        // The text is assigned only when whenTrue returns the view, that is, for a positive count;
        // for null or zero it keeps its old text. Shown values pass through formatCapped with 999
        // as the cap.
        view.whenTrue { count != null && count > 0 }?.text = count?.formatCapped(999)
        // The badge background is applied on every call, whether or not the count is shown.
        ShapeBackgrounds.roundRectFillColor(R.color.c_very_soft_red_e7)
            .setRadius(60f)
            .apply(view)
    }

    // bars show running totals over the reversed daily stats
    private fun showBarView(chart: BarChartView, list: List<PodcastDailyStat>, num: PodcastDailyStat.() -> Int?) {
        var sum = 0
        val statList = mutableListOf<Int>()
        // Always builds exactly 11 values: entries past the eleventh are ignored, and missing
        // entries or null values become 0.
        repeat(11) {
            statList.add((if (it < list.size) list[it].num() else null) ?: 0)
        }
        // Example: daily values [5, 3, 2] pad to [5, 3, 2, 0, …, 0], reverse to [0, …, 0, 2, 3, 5]
        // and accumulate to [0, …, 0, 2, 5, 10]. The list's first entry becomes the last bar,
        // which holds the full total.
        chart.setIntData(ArrayList(statList.reversed().map {
            sum += it
            sum
        }))
    }

    private fun bindBulletin(color: Int, bulletin: Bulletin?) {
        val itemBinding = binding.bulletinInStudio
        itemBinding.tvTitle.setTextColor(color)
        // The title, its compound drawables, the more icon and the translucent background all take
        // the same theme colour, so the panel follows whichever card was bound last.
        TextViewCompat.setCompoundDrawableTintList(itemBinding.tvTitle, ColorStateList.valueOf(color))
        itemBinding.ivMore.setColorFilter(color)
        ShapeBackgrounds.roundRectFillAttr(ColorUtils.withAlpha(color, 0.12f))
            .withDefaultCornerRadius()
            .apply(itemBinding.root)
        // The picture view depends on a non-empty pictures list, and only then is the first
        // picture's thumbnail loaded.
        itemBinding.ivBulletin.whenTrue { bulletin?.pictures?.isNotEmpty() == true }
            ?.load(bulletin?.pictures?.firstOrNull()?.thumbnailUrl) {
                it.downsample(DownsampleStrategy.DEFAULT)
                it.roundRectPlaceholder(itemBinding.context)
            }
        if (null != bulletin) {
            itemBinding.tvContent.text = bulletin.content
            // Restores the inflated gravity, because an earlier bind with no bulletin may have
            // centred this recycled view.
            itemBinding.tvContent.gravity = contentGravity
            // A missing creation time leaves the date empty.
            itemBinding.tvPublishDate.text = bulletin.createdAt?.formatRelativeTime() ?: ""
            itemBinding.tvPublishDate.setTextColor(ColorUtils.withAlpha(color, 0.2f))
        } else {
            // With no bulletin, the placeholder text is shown centred and the date is cleared.
            itemBinding.tvContent.text = itemBinding.context.getString(R.string.no_bulletin_now)
            itemBinding.tvPublishDate.text = ""
            itemBinding.tvContent.gravity = Gravity.CENTER
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(data: Any) {
        (data as? FirstCardData)?.run {
            val color = themeColor
            // Stores the podcast for the bulletin click handler; it runs on every bind, so a
            // recycled holder opens the bulletin of its current card.
            this@FormalStudioFirstCardHolder.podcast = this.podcast
            bindBulletin(color, this.bulletin)
            listOf(binding.audienceChart, binding.commentChart, binding.playChart).forEach { chart ->
                chart.setBarColor(color)
            }
            // One rounded theme-colour background is applied to both the track and the fill of the
            // rate bar; the two differ only in width.
            val rateBackground = ShapeBackgrounds.roundRectFillAttr(color)
                .setRadius(30f)
            rateBackground.apply(binding.rateBackground)
            rateBackground.apply(binding.rateForeground)
            val stat = podcastStat
            bindCount(binding.playText, stat.episodePlayCount)
            bindCount(binding.audienceText, this.podcast.subscriptionCount)
            bindCount(binding.commentText, stat.episodeCommentCount)
            // With no finishRate, the rate text and the fill keep whatever an earlier bind set.
            stat.finishRate?.let { finishRate ->
                val rate = finishRate.toDouble()
                // finishRate is treated as a fraction: 0.4567 becomes 45.67 and is formatted with
                // one decimal as "45.7%".
                binding.completeRateText.text = "${DecimalFormat("0.0").format(100 * rate)}%"
                // For a zero rate no listener is added, so the fill keeps its current width.
                binding.rateForeground.whenTrue { rate > 0.0 }?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself at once, so it acts on one layout only. The
                        // resize is posted so the new layoutParams are applied after the current
                        // layout pass, when the background's width is known.
                        v.removeOnLayoutChangeListener(this)
                        v.post {
                            val params = (v.layoutParams as ConstraintLayout.LayoutParams)
                            // The fill width is the background width scaled by the rate: a 300 px
                            // background and a rate of 0.25 give 75 px, and toInt truncates any
                            // fraction.
                            params.width = (binding.rateBackground.width * rate).toInt()
                            v.layoutParams = params
                        }
                    }
                })
            }
            // The first stats entry is read as today's figures for the three add badges; with null
            // or empty stats the badges are left untouched.
            stat.stats?.firstOrNull()?.run {
                bindAddCount(binding.audienceAddText, todaySubscribeCount)
                bindAddCount(binding.playAddText, todayPlayCount)
                bindAddCount(binding.commentAddText, todayCommentCount)
            }
            // The charts are refreshed only when stats is non-null; an empty list still draws 11
            // zero bars.
            stat.stats?.run {
                showBarView(binding.playChart, this) { todayPlayCount }
                showBarView(binding.audienceChart, this) { todaySubscribeCount }
                showBarView(binding.commentChart, this) { todayCommentCount }
            }
        }
    }
}
