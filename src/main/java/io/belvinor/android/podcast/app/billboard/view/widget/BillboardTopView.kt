/*
 * Shows a carousel of four page titles above a paged screen, with the centered title sharp and its
 * neighbours blurred, plus a header image and "recently updated" line for the selected page.
 * setPageList fills the titles, tab strip and indicator bars, and bindViewPager links a ViewPager
 * so each page change slides the titles one slot and binds that page's detail info. Detail info
 * can arrive at any time through addTopDetailInfo and is cached by id until its page is shown.
 * Slot x positions are read only after the first layout pass, so page selections made before then
 * are held in pendingRefresh/pendingPosition and replayed from initAfterLayout.
 */
package io.belvinor.android.podcast.app.billboard.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo
import io.belvinor.android.podcast.app.data.model.TopDetailInfo
import io.belvinor.android.podcast.app.databinding.BillboardTopBinding
import io.belvinor.android.podcast.utils.rxbinding.context as rootContext
import io.belvinor.android.podcast.utils.ktx.actionbar.setup
import io.belvinor.android.podcast.utils.time.formatDate
import io.belvinor.android.podcast.utils.popuptip.popup
import io.belvinor.android.podcast.utils.view.gesture.FlingChecker
import io.belvinor.android.podcast.utils.view.gesture.FlingTabListener
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.viewpager.bindTabLayout
import io.belvinor.android.podcast.utils.view.span.buildSpannable
import io.belvinor.android.sdk.glide.loadImage
import io.belvinor.android.sdk.ktx.content.color
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.dimen.dpToPxF as dpFloat
import io.belvinor.android.sdk.ktx.view.updateMargin
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class BillboardTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view in init, so it is set before any other member runs.
     */
    private var binding: BillboardTopBinding
    /**
     * Null until setPageList; getPageTitle and selectPage treat a null list like an out-of-range
     * index.
     */
    private var pageList: List<PageInfo>? = null
    /**
     * Holds at most one entry per id, because addTopDetailInfo removes the old entry before
     * adding.
     */
    private val topDetailInfos = mutableListOf<TopDetailInfo>()
    /**
     * Last position passed to updatePosition; comparing it with the new position picks the slide
     * direction.
     */
    private var currentIndex = 0
    /**
     * Slot x positions (left, center, right, far right) measured in initAfterLayout; all stay 0
     * until then, which bindViewPager reads as "not measured".
     */
    private var title1X = 0F
    private var title2X = 0F
    private var title3X = 0F
    private var title4X = 0F
    /**
     * Set when a page is selected before layout; initAfterLayout consumes and clears it.
     */
    private var pendingRefresh = false
    private var pendingPosition = 0

    init {
        binding = BillboardTopBinding.inflate(context.inflater, this, true)
        binding.layActionBar.setup()
        listOf(binding.tvTitle1, binding.tvTitle2, binding.tvTitle3, binding.tvTitle4).forEach { view ->
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // tvTitle2 starts in the center slot and must stay sharp.
            if (view != binding.tvTitle2) {
                view.paint.maskFilter = BlurMaskFilter(context.dpFloat(3), BlurMaskFilter.Blur.NORMAL)
            }
        }
        // Deferred until after layout so the titles' x values are real.
        post {
            binding.initAfterLayout(context)
        }
    }

    fun setPageList(pageList: List<PageInfo>) {
        this.pageList = pageList
        // Called before the tabs are rebuilt, so the initial titles are for pages -1, 0, 1 and 2
        // regardless of the current tab.
        binding.setTitleTexts()
        val lineContainer = binding.layIndicator
        lineContainer.removeAllViews()
        binding.tabLayout.removeAllTabs()
        // One tab and one indicator bar per page; the bars have zero width and weight 1, so they
        // share the container width equally.
        pageList.forEach { _ ->
            binding.tabLayout.addTab(binding.tabLayout.newTab())
            lineContainer.addView(View(binding.rootContext).apply {
                layoutParams = LinearLayout.LayoutParams(
                    context.dp(0),
                    context.dp(3),
                    1f,
                ).apply {
                    marginStart = context.dp(2.5F)
                    marginEnd = context.dp(2.5F)
                }
                background = ColorDrawable(context.color(R.color.utils_very_dark_grayish_blue_alpha_2e))
            })
            binding.tabLayout.o()

            // Runs on every loop pass, so the tabs added so far are disabled again each time; taps
            // on the strip never change the page.
            binding.tabLayout.touchables.forEach {
                it.isEnabled = false
                it.updateMargin(start = context.dp(2.5F), end = context.dp(2.5F))
            }
        }
    }

    fun addTopDetailInfo(topDetailInfo: TopDetailInfo) {
        // Details may arrive after their page is already selected. An earlier entry with the
        // same id is replaced, so selectPage binds the newest one.
        topDetailInfos.removeAll { it.id == topDetailInfo.id }
        topDetailInfos.add(topDetailInfo)
        // If the new info belongs to the page already shown, bind it at once instead of waiting
        // for the next page change.
        val currentPage = pageList?.getOrNull(binding.tabLayout.selectedTabPosition)
        if (currentPage != null && topDetailInfo.id == currentPage.id) {
            selectPage(binding.tabLayout.selectedTabPosition)
        }
    }

    fun bindViewPager(viewPager: ViewPager) {
        viewPager.bindTabLayout(binding.tabLayout)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Title positions are not measured yet; apply the selection once they are
                if (title1X == 0F && title2X == 0F) {
                    pendingRefresh = true
                    // Records the tab layout's selected position rather than the callback's
                    // position.
                    pendingPosition = binding.tabLayout.selectedTabPosition
                } else {
                    selectPage(position)
                    binding.updatePosition(position)
                }
            }
        })
    }

    private fun BillboardTopBinding.initAfterLayout(context: Context) {
        // Sets tvTitle4's end margin to minus the gap between slots 2 and 3 before its x is read;
        // for example, with x values 100 and 400 the margin becomes -300.
        tvTitle4.updateMargin(
            end = -abs((tvTitle2.x - tvTitle3.x).toInt())
        )
        this@BillboardTopView.title1X = tvTitle1.x
        this@BillboardTopView.title2X = tvTitle2.x
        this@BillboardTopView.title3X = tvTitle3.x
        this@BillboardTopView.title4X = tvTitle4.x
        // Replays a page selection that happened before the slot positions were known.
        if (pendingRefresh) {
            selectPage(pendingPosition)
            updatePosition(pendingPosition)
            pendingRefresh = false
        }
        setOnTouchListener(
            object : FlingTabListener(context) {
                override fun onFling(flingChecker: FlingChecker) {
                    // A fling with neither direction keeps the current tab.
                    val targetPosition = when {
                        flingChecker.isNext() -> tabLayout.selectedTabPosition + 1
                        flingChecker.isPrevious() -> tabLayout.selectedTabPosition - 1
                        else -> tabLayout.selectedTabPosition
                    }

                    // Flings past the first or last page are ignored, so selectTab never gets a
                    // null tab.
                    if (targetPosition in 0 until tabLayout.tabCount) {
                        tabLayout.selectTab(tabLayout.getTabAt(targetPosition))
                    }
                }
            }
        )
    }

    // The four title views take turns in the slots; position % 4 decides which one ends up centered.
    private fun BillboardTopBinding.updatePosition(position: Int) {
        // Equal positions fall into the backward branch too. In both branches the arguments are
        // the views now in the left, center, right and far-right slots; e.g. going from 0 to 1,
        // tvTitle1 leaves, tvTitle2 moves left, tvTitle3 moves to center and tvTitle4 moves right.
        if (currentIndex < position) {
            when (position % 4) {
                0 -> startNextAnimation(tvTitle4, tvTitle1, tvTitle2, tvTitle3)
                1 -> startNextAnimation(tvTitle1, tvTitle2, tvTitle3, tvTitle4)
                2 -> startNextAnimation(tvTitle2, tvTitle3, tvTitle4, tvTitle1)
                3 -> startNextAnimation(tvTitle3, tvTitle4, tvTitle1, tvTitle2)
            }
        } else {
            // Going back from 1 to 0, tvTitle2 (left) moves to center, tvTitle3 and tvTitle4 shift
            // right, and tvTitle1 re-enters from the left.
            when (position % 4) {
                0 -> startPreAnimation(tvTitle2, tvTitle3, tvTitle4, tvTitle1)
                1 -> startPreAnimation(tvTitle3, tvTitle4, tvTitle1, tvTitle2)
                2 -> startPreAnimation(tvTitle4, tvTitle1, tvTitle2, tvTitle3)
                3 -> startPreAnimation(tvTitle1, tvTitle2, tvTitle3, tvTitle4)
            }
        }
        currentIndex = position
    }

    /**
     * Backward slide: each view moves one slot right, and the far-right view re-enters at the
     * left. All four 300 ms animations start together, and their end actions set the final text
     * and blur relative to the tab selected at that time.
     */
    private fun BillboardTopBinding.startPreAnimation(
        tv1: TextView,
        tv2: TextView,
        tv3: TextView,
        tv4: TextView
    ) {
        // The old center title moves right and dims.
        val startI = tv2.animate()
            .x(this@BillboardTopView.title3X)
            .alpha(0.5f)
            .setDuration(300)
            .withEndAction {
                applyPreTitle2(tv2)
            }

        // The right title moves to the far-right slot.
        val startJ = tv3
            .animate()
            .x(this@BillboardTopView.title4X)
            .alpha(0.5f)
            .setDuration(300)
            .withEndAction {
                applyPreTitle3(tv3)
            }

        // The incoming title enters from off-screen on the left
        tv4.text = getPageTitle(tabLayout.selectedTabPosition - 1)
        // Placed off-screen before animating, so it slides in rather than jumping across.
        tv4.x = -300F

        val startK = tv4
            .animate()
            .x(title1X)
            .alpha(0.5f)
            .setDuration(300)
            .withEndAction {
                resetBlur(tv4)
            }

        // The left title becomes the new center, fully opaque.
        val startL = tv1
            .animate()
            .x(title2X)
            .alpha(1f)
            .setDuration(300)
            .withEndAction {
                applyPreTitle1(tv1)
            }

        startI.start()
        startJ.start()
        startK.start()
        startL.start()
    }

    /**
     * Forward slide: each view moves one slot left, and the left view exits and is parked at the
     * far-right slot. The end actions relabel the views for the new selection.
     */
    private fun BillboardTopBinding.startNextAnimation(
        tv1: TextView,
        tv2: TextView,
        tv3: TextView,
        tv4: TextView
    ) {
        // The old center title moves to the left slot and dims.
        val startI = tv2
            .animate()
            .x(this@BillboardTopView.title1X)
            .alpha(0.5f)
            .setDuration(300)
            .withEndAction {
                applyPrevTitle2(tv2)
            }

        // The right title becomes the new center, fully opaque.
        val startJ = tv3
            .animate()
            .x(this@BillboardTopView.title2X)
            .alpha(1f)
            .setDuration(300)
            .withEndAction {
                applyNextTitle3(tv3)
            }

        // The far-right title moves into the right slot.
        val startK = tv4
            .animate()
            .x(this@BillboardTopView.title3X)
            .alpha(0.5f)
            .setDuration(300)
            .withEndAction {
                applyNextTitle4(tv4)
            }

        // The outgoing title leaves to the left and is then moved to the rightmost slot
        val startL = tv1
            .animate()
            .x(-300F)
            .alpha(0.5f)
            .setDuration(300)
            .withEndAction {
                applyNextTitle1(tv1)
            }

        startI.start()
        startJ.start()
        startK.start()
        startL.start()
    }

    /**
     * Left slot after a forward slide: previous page's title, blurred.
     */
    private fun BillboardTopBinding.applyPrevTitle2(textView2: TextView) {
        textView2.text = getPageTitle(tabLayout.selectedTabPosition - 1)
        textView2.paint.maskFilter = BlurMaskFilter(context.dpFloat(3), BlurMaskFilter.Blur.NORMAL)
        textView2.invalidate()
    }

    /**
     * Right slot after a backward slide: next page's title, blurred.
     */
    private fun BillboardTopBinding.applyPreTitle2(textView2: TextView) {
        textView2.text = getPageTitle(tabLayout.selectedTabPosition + 1)
        textView2.paint.maskFilter = BlurMaskFilter(context.dpFloat(3), BlurMaskFilter.Blur.NORMAL)
        textView2.invalidate()
    }

    /**
     * Far-right slot after a backward slide: the title two pages ahead.
     */
    private fun BillboardTopBinding.applyPreTitle3(textView3: TextView) {
        textView3.text = getPageTitle(tabLayout.selectedTabPosition + 2)
        textView3.paint.maskFilter = BlurMaskFilter(context.dpFloat(3), BlurMaskFilter.Blur.NORMAL)
        textView3.invalidate()
    }

    /**
     * Re-applies the side-slot blur to the view that entered from the left.
     */
    private fun resetBlur(textView4: TextView) {
        textView4.paint.maskFilter = BlurMaskFilter(context.dpFloat(3), BlurMaskFilter.Blur.NORMAL)
        textView4.invalidate()
    }

    /**
     * New center after a backward slide: selected page's title with the blur removed.
     */
    private fun BillboardTopBinding.applyPreTitle1(textView1: TextView) {
        textView1.text = getPageTitle(tabLayout.selectedTabPosition)
        textView1.paint.maskFilter = null
        textView1.invalidate()
    }

    /**
     * New center after a forward slide: selected page's title, unblurred.
     */
    private fun BillboardTopBinding.applyNextTitle3(textView3: TextView) {
        textView3.text = getPageTitle(tabLayout.selectedTabPosition)
        textView3.paint.maskFilter = null
        textView3.invalidate()
    }

    /**
     * Right slot after a forward slide: next page's title, blurred.
     */
    private fun BillboardTopBinding.applyNextTitle4(textView4: TextView) {
        textView4.text = getPageTitle(tabLayout.selectedTabPosition + 1)
        textView4.paint.maskFilter = BlurMaskFilter(context.dpFloat(3), BlurMaskFilter.Blur.NORMAL)
        textView4.invalidate()
    }

    /**
     * Moved without animation from off-screen to the far-right slot, with the title two pages
     * ahead.
     */
    private fun BillboardTopBinding.applyNextTitle1(textView1: TextView) {
        textView1.x = this@BillboardTopView.title4X
        textView1.text = getPageTitle(tabLayout.selectedTabPosition + 2)
        textView1.paint.maskFilter = BlurMaskFilter(context.dpFloat(3), BlurMaskFilter.Blur.NORMAL)
        textView1.invalidate()
    }

    /**
     * Fills the slots for page 0: left gets index -1, so it is empty.
     */
    private fun BillboardTopBinding.setTitleTexts() {
        tvTitle2.text = getPageTitle(0)
        tvTitle1.text = getPageTitle(-1)
        tvTitle3.text = getPageTitle(1)
        tvTitle4.text = getPageTitle(2)
    }

    /**
     * Indexes outside the list, such as -1 or past the end, and blank titles give an empty slot.
     */
    private fun getPageTitle(index: Int): CharSequence = buildTitleText(pageList?.getOrNull(index)?.title) ?: ""

    /**
     * Builds two lines, a fixed first line in one colour and the page title in another; returns
     * null for a null or empty title.
     */
    private fun buildTitleText(pageTitle: String?): SpannableStringBuilder? {
        if (pageTitle.isNullOrEmpty()) {
            return null
        }
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(
            buildSpannable(
                "示例电台\n",
                context.color(
                    R.color.c_bright_cyan_ar50
                ), 30
            )
        )
        spanBuilder.append(
            buildSpannable(
                pageTitle,
                context.color(
                    R.color.utils_bright_cyan
                ), 30
            )
        )
        return spanBuilder
    }

    /**
     * Does nothing if the page's info has not arrived; addTopDetailInfo calls this again once it
     * does.
     */
    private fun selectPage(position: Int) {
        pageList?.getOrNull(position)?.let { currentPage ->
            topDetailInfos.firstOrNull { it.id == currentPage.id }?.let {
                binding.bindTopInfo(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun BillboardTopBinding.bindTopInfo(topDetailInfo: TopDetailInfo) {
        ivTop.loadImage(topDetailInfo.image)
        // The update line and tip icon are shown only when both the date and the description
        // exist, which also keeps the !! below from meeting null.
        val visible = topDetailInfo.updatedAt != null && !topDetailInfo.description.isNullOrEmpty()
        listOf(tvRecentUpdated, ivTip).forEach { v ->
            v.isVisible = visible
        }
        if (visible) {
            tvRecentUpdated.text = "最近更新： " + formatDate(
                topDetailInfo.updatedAt!!,
                "MM月dd日",
                "MM月dd日",
                "yyyy年MM月dd日"
            )
            // Replaced on each bind, so the popup shows the latest bound description.
            ivTip.setOnClickListener {
                showPopupTip(topDetailInfo, it)
            }
        }
    }

    private fun showPopupTip(topDetailInfo: TopDetailInfo, anchor: View) {
        // Shows the description in a popup anchored to the tapped tip icon.
        anchor.popup {
            contentView(topDetailInfo.description)
        }
    }

    companion object
}
