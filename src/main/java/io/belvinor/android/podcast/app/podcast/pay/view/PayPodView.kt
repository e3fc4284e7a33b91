/*
 * Renders the paid-podcast header and action bar from presenter callbacks: price, buyer count, up
 * to three buyer avatars, and the cover and background images. It also tracks the collapse state.
 * When collapsed, it tints the back, share and more icons with the page's theme colour; when
 * expanded, it tints them white, and it switches the status bar mode along with the state.
 * updateBgHeight keeps the background layer's top margin equal to the header spacer's position
 * summed across its parents. While a layout pass is in progress, it retries through the main
 * handler.
 */
package io.belvinor.android.podcast.app.podcast.pay.view

import android.graphics.Bitmap
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ActivityPayPodcastBinding
import io.belvinor.android.podcast.app.header.PodcastHeaderView
import io.belvinor.android.podcast.app.podcast.header.view.PodcastDetailViews
import io.belvinor.android.podcast.app.podtitle.contract.EpisodeTitleView
import io.belvinor.android.podcast.app.singleton.event.rootPageNames
import io.belvinor.android.podcast.app.singleton.ext.thread.MainHandler
import io.belvinor.android.podcast.app.singleton.service.router.view.openPodcastPay
import io.belvinor.android.podcast.app.pilot.square.guide.view.PilotGuideDialog
import io.belvinor.android.podcast.glide.circleAvatar
import io.belvinor.android.podcast.glide.placeholderColor
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.text.formatCountCapped
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.immersive.setStatusBarMode
import io.belvinor.android.podcast.utils.view.text.setTextOrGone
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.dimen.spToPx
import io.belvinor.android.sdk.ktx.view.updateMargins as setTopOffset
import io.belvinor.android.sdk.ktx.view.viewIf

class PayPodView(private val binding: ActivityPayPodcastBinding) :
    PodcastHeaderView(PodcastDetailViews(binding)), EpisodeTitleView {

    /**
     * -1 can never equal a computed offset, which is clamped to at least 0, so the first update
     * always applies the margin.
     */
    private var lastOffset = -1
    /**
     * Used as the collapse threshold. For example, at density and font scale 3 it is 88×3 + 28×3 =
     * 348 px.
     */
    private val actionBarHeight: Int by lazy {
        binding.context.dpToPx(88) + binding.context.spToPx(28)
    }

    /**
     * Held so that a later collapse can tint with the colour last passed to showPage.
     */
    private var themeColor = binding.context.getColorCompat(R.color.c_default_theme_color)

    init {
        hideViews()
    }

    override fun showUsers(uidList: List<String>) {
        PilotGuideDialog().show(binding.context, uidList)
    }

    override fun clearTitles() {
        // The listener removes itself, so only the first layout after this call triggers a
        // deferred background update.
        binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                updateBgHeight(deferred = true)
            }
        })
    }

    override fun showTitle(priceStr: String) {
        binding.tvPrice.text = priceStr
        binding.tvPricePrefix.setTextOrGone(getString(R.string.yuan))
    }

    override fun showEpisodeList(count: Int, userAvatarUrls: List<String?>) {
        binding.layoutPayPodcastHeader.run {
            purchaseCountText.text = count.formatCountCapped()
            purchaseSuffixText.setTextOrGone(getString(R.string.users_already_purchased))

            // Only the first three urls are used. With two urls, buyerAvatar3 gets a null url from
            // getOrNull.
            val views = listOf(buyerAvatar1, buyerAvatar2, buyerAvatar3)
            views.forEachIndexed { i, iv ->
                val url = userAvatarUrls.getOrNull(i)
                // Avatars without a url stay hidden
                iv.viewIf { url != null }?.load2<Bitmap>(url) {
                    circleAvatar()
                }
            }
        }
    }

    override fun showEpisodeIndex(url: String?, index: Int) {
        // The header picture is skipped for a null url, while the action-bar image load runs
        // either way.
        url?.let { binding.layoutPayPodcastHeader.podPicImage.loadPic(it, index) }
        binding.layoutPayPodcastActionBar.ivPodcastPined.load(url) {
            roundRectPlaceholder(binding.context)
        }
    }

    override fun showPage(color: Int) {
        super.showPage(color)
        themeColor = color
        // If the page is expanded, the icons stay white and pick up the new colour on the next
        // collapse.
        if (isCollapsed()) {
            tintAvatars(color)
        }
    }

    override fun getPageNamePair(): Pair<PageName, PageName> =
        binding.rootPageNames

    override fun updateViewsVisibility(isCollapsed: Boolean, triggerByScroll: Boolean) {
        super.updateViewsVisibility(isCollapsed, triggerByScroll)
        tintAvatars(
            if (isCollapsed) themeColor else binding.context.getColorCompat(R.color.c_white)
        )
        binding.activity?.setStatusBarMode(if (isCollapsed) 0 else 1)
    }

    private fun tintAvatars(color: Int) {
        binding.layoutPayPodcastActionBar.run {
            listOf(ivBack, ivShare, ivMore).forEach { it.setColorFilter(color) }
        }
    }

    override fun showBgImage(url: String?) {
        binding.ivBg.load(url) {
            centerCrop()
            // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is requested at its
            // source size instead of the view's size.
            override(Int.MIN_VALUE)
            placeholderColor()
        }
    }

    override fun openPodcast(podcast: Podcast) {
        binding.context.openPodcastPay(podcast)
    }

    override fun getCollapseThreshold(): Int = actionBarHeight

    override fun updateBgHeight(deferred: Boolean) {
        if (binding.run { clRoot.isInLayout || layAppBar.isInLayout || layoutPayPodcastHeader.bgBtmSpace.isInLayout }) {
            // Positions are not final while laying out, so retry later
            if (deferred) binding.root.run {
                removeCallbacks(offsetUpdater)
                MainHandler.post(offsetUpdater)
            }

            // A non-deferred call made during layout does nothing and leaves lastOffset unchanged.
            return
        }

        // Sums the tops down the parent chain. For example, clRoot at 0, layAppBar at -120 after
        // scrolling and bgBtmSpace at 400 give 280, and any sum below zero is clamped to 0.
        val offset = (binding.clRoot.top + binding.layAppBar.top + binding.layoutPayPodcastHeader.bgBtmSpace.top)
            .coerceAtLeast(0)
        // An unchanged offset returns early, so the margin is not re-applied on every scroll or
        // refresh callback.
        if (lastOffset == offset) return
        lastOffset = offset
        binding.layBg.setTopOffset(top = offset)
    }

    /**
     * Calls with deferred = true, so it keeps rescheduling itself until no layout pass is running.
     */
    private val offsetUpdater = Runnable { updateBgHeight(deferred = true) }
}
