/*
 * Wires up the record-select screen. bindPresenter creates a PodcastListScroller, a
 * PilotGuideCollector model and a RecordListPresenter that uses the scroller, then configures the
 * list and the click listeners on the binding. setupRecycler builds a horizontal gallery adapter
 * and stores its requester as the presenter's controller. Loaded data goes into the model and the
 * presenter's empty hint, and list changes make the presenter scroll back to the last accessed
 * item.
 */
package io.belvinor.android.podcast.app.record.select.view

import android.graphics.Color
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PilotPodcastBinding
import io.belvinor.android.podcast.app.binding.PilotPodcastCreateBinding
import io.belvinor.android.podcast.app.binding.RecordSelectBinding
import io.belvinor.android.podcast.app.podcastcard.PodcastCardViewHolder
import io.belvinor.android.podcast.app.pilot.copyBackendLink
import io.belvinor.android.podcast.app.pilot.recordlist.contract.ListPageView
import io.belvinor.android.podcast.app.pilot.recordlist.contract.RecordListView
import io.belvinor.android.podcast.app.pilot.recordlist.model.PilotGuideCollector
import io.belvinor.android.podcast.app.pilot.recordlist.model.PilotGuideItem
import io.belvinor.android.podcast.app.pilot.recordlist.presenter.RecordListPresenter
import io.belvinor.android.podcast.app.record.select.view.holder.PodcastViewHolder
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.view.adapter.builder.createSimple as make
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.utils.view.viewInflater
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.display.screenWidth

class RecordSelectBinder {

    fun bindPresenter(binding: RecordSelectBinding): RecordListPresenter {
        val scroller = PodcastListScroller(binding)
        val model = PilotGuideCollector()
        val presenter = RecordListPresenter(scroller)
        // setupRecycler assigns presenter.controller, which RecordSelectActivity later uses to
        // refresh the list.
        binding.setupRecycler(model, presenter)
        binding.setListener()
        return presenter
    }

    fun RecordSelectBinding.setListener() {
        // Clicks are throttled, so rapid repeat taps are collapsed. Cancel finishes the host
        // activity only if one can be resolved from the binding.
        ivCancel.throttleClicks().doOnNext {
            getActivity()?.finish()
        }.subscribe()
        tvCopyToClipboard.throttleClicks().doOnNext {
            tvCopyToClipboard.context.copyBackendLink()
        }.subscribe()
    }

    fun RecordSelectBinding.setupRecycler(
        model: ListPageView,
        presenter: RecordListView
    ) {
        layout.setPaddingToStatusBar()
        layout.background = StripeDrawable().apply {
            colors = StripeDrawable.lightColors
        }
        // The copy button gets a stroke of black at 10% alpha and a 27f corner radius.
        ShapeBackgrounds.gradientStrokeAttr(
            color = withAlpha(Color.BLACK, 0.1f)
        ).setCornerRadius(27f)
            .apply(tvCopyToClipboard)

        // The built adapter's requester becomes the presenter's controller.
        presenter.controller = rvPodcasts.make {
            // each gallery item takes 45% of the screen width
            val tinyGalleyItemWidth = (this@setupRecycler.getContext().screenWidth() * 0.45).toInt()

            this.model {
                // Podcast items are titled by their pid, and any other item yields null.
                titleGetter = {
                    (it as? Podcast)?.pid
                }
                this.model = model
                configRequester {
                    listeners.onData {
                        // An empty load-more page is skipped. A first or refreshed page is always
                        // added to the model, even when it is empty.
                        if (!it.isEmpty() || !isLoadMore) {
                            model.addGuideItem(it)
                        }
                        // The empty hint is re-evaluated only for non-load-more pages, so an empty
                        // later page cannot switch it on.
                        if (!isLoadMore) {
                            presenter.showEmptyHint(it)
                        }
                    }
                    listeners.onListChanged {
                        presenter.scrollToLastAccessed(it)
                    }
                }
            }

            vh {
                horiStatus {
                    setValue(R.layout.view_holder_pilot_podcast_status)
                }

                firstFactory { parent ->
                    PilotPodcastBinding.inflate(
                        parent.viewInflater, parent, false
                    ).let {
                        // The params are assigned back so the new width takes effect. On a 1080 px
                        // screen each card is 486 px wide.
                        it.root.layoutParams.run {
                            width = tinyGalleyItemWidth
                            it.root.layoutParams = this
                        }
                        PodcastCardViewHolder(it)
                    }
                }

                // PilotGuideItem entries use the create card, sized the same as the other cards
                // and given the presenter.
                registerFactory(PilotGuideItem::class.java) { parent ->
                    PilotPodcastCreateBinding.inflate(
                        parent.viewInflater, parent, false
                    ).let {
                        it.root.layoutParams.run {
                            width = tinyGalleyItemWidth
                            it.root.layoutParams = this
                        }
                        PodcastViewHolder(it, presenter)
                    }
                }
            }

            rv {
                // The gallery gets the same item width as the cards, so the layout matches the
                // card sizing.
                setHoriGalleryConfigWidth(tinyGalleyItemWidth)
            }
        }.build()
            .requester()
    }
}
