/*
 * Wires the pay-podcast screen to its presenter: createPresenter builds a PayPodView and a
 * PodcastDetailInfoPresenter over one binding, styles the views, then attaches listeners. Two
 * triggers lead into PayPodView.updateBgHeight: the shared detail actions' progress callback and
 * the refresh layout's offset changes. This keeps the background layer following the header while
 * the page scrolls or refreshes. A one-shot layout listener sets the background's first top
 * margin, and both the buy button and pull-to-refresh drive the presenter's refresh.
 */
package io.belvinor.android.podcast.app.podcast.pay.view

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ActivityPayPodcastBinding
import io.belvinor.android.podcast.app.podcast.header.view.PodcastDetailBinder
import io.belvinor.android.podcast.app.podcast.header.view.PodcastDetailViews
import io.belvinor.android.podcast.app.podtitle.contract.EpisodeTitleView
import io.belvinor.android.podcast.app.podtitle.contract.PodcastListenable
import io.belvinor.android.podcast.app.podtitle.contract.RefreshableView
import io.belvinor.android.podcast.app.podcastdetail.pay.presenter.PodcastDetailInfoPresenter
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.view.bindLottieRefresh
import io.belvinor.android.podcast.utils.view.setRefreshListener
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillColor
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.view.updateMargins as setTopOffset

class PayPodBinder {

    /**
     * Styling runs before the listeners are attached, and both steps share the same view and
     * presenter instances created here.
     */
    fun createPresenter(model: PodcastListenable, binding: ActivityPayPodcastBinding): RefreshableView {
        val titleView = PayPodView(binding)
        val presenter = PodcastDetailInfoPresenter(model, titleView)
        setupViews(binding, presenter)
        bindActions(binding, titleView, presenter)
        return presenter
    }

    /**
     * subscribe() returns a Disposable that is discarded here, which is what the CheckResult lint
     * check would otherwise flag.
     */
    @SuppressLint("CheckResult")
    private fun bindActions(binding: ActivityPayPodcastBinding, titleView: EpisodeTitleView, presenter: RefreshableView) {
        with(binding) {
            PodcastDetailBinder.bindActions(PodcastDetailViews(binding), layoutPayPodcastActionBar, titleView, presenter) {
                titleView.updateBgHeight()
                presenter.showProgress(it)
            }
            layRefresh.apply {
                addOffsetListener { titleView.updateBgHeight() }
            }
            // The listener removes itself on its first call, so the margin is set once, from
            // bgBtmSpace's top within its own parent. Later updates come through updateBgHeight,
            // which also adds clRoot's and layAppBar's tops.
            layoutPayPodcastHeader.bgBtmSpace.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    layBg.setTopOffset(top = layoutPayPodcastHeader.bgBtmSpace.top)
                }
            })
            // Clicks on the buy button
            tvBuy.clicks().doOnNext { presenter.onRefresh() }.subscribe()
        }
    }

    private fun setupViews(binding: ActivityPayPodcastBinding, presenter: RefreshableView) {
        binding.run {
            layRefresh.apply {
                bindLottieRefresh()
                // Each refresh registers a done listener on the presenter, so layRefresh's
                // finishRefresh runs only once the presenter reports that the load is done.
                setRefreshListener {
                    presenter.addDoneListener { finishRefresh() }
                }
            }
            roundRectFillColor(R.color.c_soft_orange).withDefaultCornerRadius().apply(tvBuy)
            tvPrice.typeface = BarlowTypeface.getBarlowMedium(binding.context)

            // With BOTTOM_TOP, the first listed colour sits at the bottom edge and the last at the
            // top, blending through the middle one.
            maskBg.background = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                colors = intArrayOf(
                    binding.context.getColorCompat(R.color.c_black_ar70),
                    binding.context.getColorCompat(R.color.c_black_ar40),
                    binding.context.getColorCompat(R.color.c_black_transparent)
                )
            }
        }
    }
}
