/*
 * Builds the page presenter for a podcast screen and binds the refresh layout and action-bar
 * controls to it. createPresenter creates a header view and wraps it, together with the model, in
 * a subscribe-guide presenter. It then styles and hooks up pull-to-refresh and routes header,
 * action-bar and recommendation clicks to that presenter before returning it.
 */
package io.belvinor.android.podcast.app.podcast.view

import android.annotation.SuppressLint
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PodcastBinding
import io.belvinor.android.podcast.app.podcast.header.view.PodcastDetailBinder
import io.belvinor.android.podcast.app.podcast.header.view.PodcastDetailViews
import io.belvinor.android.podcast.app.podlist.contract2.DetailView
import io.belvinor.android.podcast.app.podlist.contract2.HomePresenter
import io.belvinor.android.podcast.app.podlist.contract2.SubscribeView
import io.belvinor.android.podcast.app.subscribeguide2.SubscribeGuidePresenter
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.view.bindLottieRefresh
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.podcast.utils.view.setRefreshListener
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.podcast.utils.view.throttleClicks

class PodcastPageBinder {

    @SuppressLint("CheckResult")
    private fun bindActionBar(
        binding: PodcastBinding, presenter: HomePresenter, detailView: DetailView
    ) {
        // The callback receives an integer offset from the detail binder, moves the background
        // strip to that y position and forwards it to the presenter; for example, 120 puts the
        // background at y 120f and calls showProgress(120).
        PodcastDetailBinder
            .bindActions(PodcastDetailViews(binding), binding.layoutPayPodcastActionBar, detailView, presenter) {
                binding.vBackground
                    .y = it.toFloat()
                presenter.showProgress(it)
            }

        binding.layoutPodcastHeader
            .run {
                subscribeLayout
                    .throttleClicks()
                    .subscribe {
                        // Throttling drops rapid repeat taps, and haptic feedback plays only when
                        // the presenter reports the subscribe click as handled.
                        if (presenter.onSubscribeClick()) {
                            subscribeLayout
                                .performHaptic()
                        }
                    }
                pushAnimation.clicks()
                    .subscribe {
                        presenter.loadData()
                    }
            }

        binding.layoutPayPodcastActionBar.tvSubscribePined.clicks()
            .subscribe {
                presenter.release()
            }

        // The work runs in doOnNext, so the empty subscribe only starts the click stream.
        binding.layoutPodcastRecommendPodcasts.closeImage.clicks()
            .doOnNext {
                presenter.closeRecommends()
            }
            .subscribe()
    }

    private fun setupRefreshLayout(binding: PodcastBinding, presenter: HomePresenter) {
        binding.layoutPodcastHeader
            .tvSubscribeCount
            .typeface = BarlowTypeface.getBarlowMedium(binding.context)

        binding.vBackground
            .background = StripeDrawable()

        binding.layRefresh
            .run {
                bindLottieRefresh()
                // The refresh spinner finishes only once the presenter's loadThen callback runs,
                // so a load that never calls back leaves it spinning.
                setRefreshListener {
                    presenter.loadThen {
                        binding.layRefresh.finishRefresh()
                    }
                }
            }
    }

    fun createPresenter(model: SubscribeView, binding: PodcastBinding): HomePresenter {
        // The same header view serves as the presenter's view and as the DetailView for the action
        // bar.
        val headerView = PodcastHeaderView2(binding)
        val presenter = SubscribeGuidePresenter(model, headerView)

        setupRefreshLayout(binding, presenter)
        bindActionBar(binding, presenter, headerView)
        return presenter
    }
}
