/*
 * Wires the studio screen from a binding. bind reads the "id" extra and finishes the activity when
 * it is null or blank. Otherwise it builds FormalStudioView and a FeedPresenterImpl for that id
 * and wraps both in a PodcastMenuPresenter. That presenter handles toolbar clicks and card-view
 * tracking, and it is returned to the activity for reloads. The feed presenter instead receives
 * the requester of a horizontal card gallery built with the adapter builder.
 */
package io.belvinor.android.podcast.app.record.studio.formal.view

import androidx.core.view.updatePadding
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.FormalStudioBinding
import io.belvinor.android.podcast.app.podcast.feed.contract.FeedPresenter
import io.belvinor.android.podcast.app.podcast.feed.contract.FeedRequester
import io.belvinor.android.podcast.app.podcast.feed.card.CloseCardData
import io.belvinor.android.podcast.app.podcast.feed.card.FeedPresenterImpl
import io.belvinor.android.podcast.app.podcast.feed.card.FirstCardData
import io.belvinor.android.podcast.app.podcast.feed.card.SecondCardData
import io.belvinor.android.podcast.app.podcast.feed.card.ThirdCardData
import io.belvinor.android.podcast.app.podcast.menu.PodcastMenuPresenter
import io.belvinor.android.podcast.app.record.studio.formal.view.holder.AudienceCardHolder
import io.belvinor.android.podcast.app.record.studio.formal.view.holder.FormalStudioFirstCardHolder as DataCardHolder
import io.belvinor.android.podcast.app.record.studio.formal.view.holder.FormalStudioGuideCardHolder as DefaultCardHolder
import io.belvinor.android.podcast.app.record.studio.formal.view.holder.EpisodeCardHolder
import io.belvinor.android.podcast.app.bsdwebview.PodcastUrls
import io.belvinor.android.podcast.app.record.studio.getSheetHeight
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.dpToPx
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.sdk.ktx.dimen.toPx
import io.belvinor.android.podcast.utils.view.decoration.SpacingDecoration
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemDiffCallback
import io.belvinor.android.podcast.utils.view.adapter.builder.createGeneric as makeNoStatus
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.utils.view.tip.showIntercomTip
import io.belvinor.android.sdk.ktx.display.screenWidth

class FormalStudioBinder {

    fun bind(binding: FormalStudioBinding): FeedRequester? {
        // A missing activity or intent also yields null, so it takes the same
        // finish-and-return-null path as a blank id.
        val pid = binding.getActivity()?.intent?.getStringExtra("id")

        if (pid.isNullOrBlank()) {
            binding.getActivity()?.finish()
            return null
        }

        val formalView = FormalStudioView(binding)
        val feedPresenter = FeedPresenterImpl(pid)

        val presenter = PodcastMenuPresenter(formalView, feedPresenter)
        // The card list's requester goes to feedPresenter, while clicks and tracking go to the
        // menu presenter.
        setupContent(binding, feedPresenter, presenter)
        setListeners(binding, presenter)

        return presenter
    }

    private fun setListeners(binding: FormalStudioBinding, presenter: FeedRequester) {
        binding.ivBack.throttleClicks()
            .doOnNext { finishOnClick(binding, it) }.subscribe()

        // Share uses an explicit 500 ms throttle window, while the other buttons use
        // throttleClicks' default window.
        binding.ivShare.throttleClicks(500L)
            .doOnNext { shareOnClick(presenter, it) }.subscribe()

        binding.ivMore.throttleClicks()
            .doOnNext { moreOnClick(presenter, it) }.subscribe()

        binding.ivRecord.throttleClicks()
            .doOnNext { recordOnClick(presenter, it) }.subscribe()
    }

    /**
     * The Unit parameter is the throttled click event and carries no data.
     */
    private fun finishOnClick(binding: FormalStudioBinding, unit: Unit) {
        binding.getActivity()?.finish()
    }

    private fun shareOnClick(presenter: FeedRequester, unit: Unit) {
        presenter.resendPodcast()
    }

    private fun moreOnClick(presenter: FeedRequester, unit: Unit) {
        presenter.showMoreOptions()
    }

    private fun recordOnClick(presenter: FeedRequester, unit: Unit) {
        presenter.openPodcastPage()
    }

    private fun setupContent(
        binding: FormalStudioBinding,
        feedPresenter: FeedPresenter,
        presenter: FeedRequester
    ) {
        binding.getActivity()?.showIntercomTip(PodcastUrls.rootUrl())
        binding.root.setPaddingToStatusBar()

        // The pending, rejected and lock badges all get the same light gray rounded fill with
        // radius 2f.
        listOf(binding.tvPending, binding.tvReject, binding.tvLock).forEach {
            ShapeBackgrounds.roundRectFillColor(R.color.c_light_gray_cc_ar36)
                .setRadius(2f)
                .apply(it)
        }

        // 8dp in pixels. It serves as the gap between cards and enters the centering math below,
        // so these stay consistent.
        val space = binding.dpToPx(8f).toInt()

        val recyclerView = binding.rvCard
        feedPresenter.setRequester(
            recyclerView.makeNoStatus {
                model {
                    setDiffCallback(object : ItemDiffCallback<Any>() {
                        // With every pair reported as different, the diff treats each new list as
                        // all-new items, so every card is rebound on each update.
                        override fun areItemsTheSame(oldItem: Any, newItem: Any) = false
                    })
                }
                rv {
                    setHorizontal()
                    // the gallery layout below attaches its own snap helper
                    setVisibleForMarkRead()
                    run {
                        // Gallery width is the sheet height plus one 8dp gap on each side,
                        // matching the decoration added next.
                        setHoriGalleryConfigWidth(getSheetHeight() + space * 2)
                        // Adds the 8dp space on both sides of every card.
                        setRvBlock { it.addItemDecoration(SpacingDecoration(left = space, right = space)) }
                    }
                }

                vh {
                    enableRefresh()

                    // Holders are chosen by the data item's class. The first three get a callback
                    // that reports a view with a fixed card name. CloseCardData's holder gets no
                    // callback.
                    addCreator(FirstCardData::class.java) {
                        return@addCreator DataCardHolder(it) {
                            presenter.trackCardView("data")
                        }
                    }

                    addCreator(SecondCardData::class.java) {
                        return@addCreator EpisodeCardHolder(it) {
                            presenter.trackCardView("episodes_management")
                        }
                    }

                    addCreator(ThirdCardData::class.java) {
                        return@addCreator AudienceCardHolder(it) {
                            presenter.trackCardView("subscribers_management")
                        }
                    }

                    addCreator(CloseCardData::class.java) {
                        return@addCreator DefaultCardHolder(it)
                    }
                }
            }.model.requester
        )

        // Side padding that centers a 279dp card on the screen
        val width2 = binding.context.screenWidth - space * 2 - 279.toPx()
        // For example, on a 1080px-wide screen at density 3: space is 24 and 279dp is 837, so
        // width2 = 1080 - 48 - 837 = 195. Integer division then gives 97px on each side.
        val padding = width2 / 2

        recyclerView.updatePadding(
            left = padding,
            right = padding
        )
    }
}
