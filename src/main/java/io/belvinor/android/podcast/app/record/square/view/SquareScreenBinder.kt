/*
 * Assembles the square screen from a view binding. bind creates the list view, an episode list
 * presenter seeded from the launching intent's eids extra, and a SpiralPresenter joining the two.
 * It then styles the layout, builds the RecyclerView controller and wires the back and refresh
 * buttons. The SpiralPresenter serves as the bottom-sheet view for both refresh and item
 * selection.
 */
package io.belvinor.android.podcast.app.record.square.view

import com.jakewharton.rxbinding3.view.clicks
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.view.updateLayoutParams
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PilotSquareBinding
import io.belvinor.android.podcast.app.binding.ViewHolderSquareEpisodeBinding
import io.belvinor.android.podcast.app.episode.item.EpisodeViewHolder
import io.belvinor.android.podcast.app.pilot.square.contract.BottomSheetView
import io.belvinor.android.podcast.app.pilot.square.contract.EpisodeListApi
import io.belvinor.android.podcast.app.pilot.square.contract.EpisodeListView
import io.belvinor.android.podcast.app.pilot.square.guide.view.PilotGuideDialog
import io.belvinor.android.podcast.app.pilot.square.presenter.EpisodeListPresenter
import io.belvinor.android.podcast.app.spiral.SpiralPresenter
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeExtraWrapper
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.view.adapter.builder.createGeneric as makeNoStatus
import io.belvinor.android.podcast.utils.view.rotate.animateRotation
import io.belvinor.android.podcast.utils.view.getViewInflater
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.sdk.ktx.dimen.dp2px

class SquareScreenBinder {

    fun bind(binding: PilotSquareBinding) {
        val listView = SquareListView(binding)
        val listPresenter = EpisodeListPresenter(
            binding.getActivity()?.intent?.getStringArrayExtra("eids")?.takeIf { it.isNotEmpty() }?.toList()
        )
        val presenter = SpiralPresenter(listView, listPresenter)

        binding.setupLayout()
        // The arguments map the SquareListView to api, the SpiralPresenter to presenter and the
        // EpisodeListPresenter to the parameter named listView.
        bindRecyclerView(binding, listView, presenter, listPresenter)
        binding.bindClicks(presenter)
    }

    fun PilotSquareBinding.bindClicks(presenter: BottomSheetView) {
        // Back finishes the host activity, and it does nothing if the binding has no activity.
        backIcon.clicks().doOnNext { finishActivity(this@bindClicks, it) }.subscribe()
        refreshButton.clicks().doOnNext { onRefreshClicked(this@bindClicks, presenter, it) }.subscribe()
    }

    private fun finishActivity(binding: PilotSquareBinding, unit: Unit) {
        binding.getActivity()?.finish()
    }

    private fun onRefreshClicked(binding: PilotSquareBinding, presenter: BottomSheetView, unit: Unit) {
        binding.refreshButton.performHaptic()
        binding.refreshButton.animateRotation(360f, 500L)
        // Apart from haptic feedback and a 500 ms full turn of the icon, refresh only dismisses
        // the bottom sheet through the presenter.
        presenter.dismiss()
    }

    private fun bindRecyclerView(
        binding: PilotSquareBinding,
        api: EpisodeListApi,
        presenter: BottomSheetView,
        listView: EpisodeListView
    ) {
        // The controller built here is not kept, and only its model's requester is handed to the
        // episode list presenter.
        listView.setController(binding.squareList.makeNoStatus {
            model {
                setList(listView)
                // Items are keyed by episode id through SquareItemIdExtractor.
                setKeyFunction(SquareItemIdExtractor)
                enableRefresh()
            }
            setViewHolder(true) { parent ->
                ViewHolderSquareEpisodeBinding.inflate(parent.getViewInflater(), parent, false).also {
                    it.root.updateLayoutParams {
                        // Each card is sized from the screen, not the parent. On a 1080 x 2340 px
                        // screen, 1080 * 0.624 = 673.92 truncates to 673 px wide, and 2340 * 0.418
                        // = 978.12 truncates to 978 px tall.
                        width = (DimenUtils.screenWidth(it.getContext()) * 0.624).toInt()
                        height = (DimenUtils.screenHeight(it.getContext()) * 0.418).toInt()
                    }
                }.let {
                    // The callback scrolls to the tapped id and returns true only when it differs
                    // from the presenter's layoutId. Tapping the current id returns false without
                    // scrolling.
                    EpisodeViewHolder(it) { id ->
                        if (presenter.layoutId != id) {
                            api.selectTab(id)
                            true
                        } else false
                    }
                }
            }
            rv {
                disableDefaultConfig()
                setVisibleForMarkRead()
            }
        }.model.requester)
    }

    /**
     * Shows the guide dialog every time the layout is set up. It then applies status-bar padding,
     * a light stripe background, the play bar, two white gradients and the refresh button's
     * rounded background.
     */
    fun PilotSquareBinding.setupLayout() {
        // 引导弹窗
        PilotGuideDialog().show(getContext())

        // 顶部间隙
        topLayout.setPaddingToStatusBar()

        // 背景样式
        layRoot.background = StripeDrawable().apply {
            colors = StripeDrawable.lightColors
        }

        squareList.itemAnimator = null

        // The play bar is attached to layRoot, with 5 dp converted to pixels as its float
        // argument.
        PlayBarFactory()
            .create(layRoot, playBar, getContext().dp2px(5).toFloat())

        // 顶部渐变样式
        topLayout.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.WHITE, Color.WHITE,
                ColorUtils.withAlpha(Color.WHITE, 0.76f),
                ColorUtils.withAlpha(Color.WHITE, 0f)
            )
        )

        // 底部渐变样式
        bottomLayout.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                Color.WHITE, ColorUtils.withAlpha(Color.WHITE, 0f)
            )
        )

        // 按钮样式
        ShapeBackgrounds.roundRectFillColor(R.color.white)
            .setRadius(5f)
            .applyTo(refreshButton)
    }

    /**
     * Maps each wrapped episode to its eid, which may be null, and as an object a single instance
     * serves every list.
     */
    private object SquareItemIdExtractor : (EpisodeExtraWrapper) -> String? {
        override fun invoke(extra: EpisodeExtraWrapper) = extra.wrapper.getEid()
    }
}
