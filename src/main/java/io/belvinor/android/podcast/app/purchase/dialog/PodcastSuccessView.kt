/*
 * Builds the podcast subscription panel for a purchase dialog and wires up a presenter that
 * subscribes instead of paying. createPodcastView inflates the layout detached and adds the price
 * section. It then hands a holder, a view controller and content info to PurchasePresenter through
 * PopupHelper. When the presenter asks to pay, PodcastSubscribeAction marks the podcast subscribed
 * in PodcastCache. On completion it swaps the dialog's container to the success view and posts
 * events; on error it runs the presenter's callback.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import android.content.Context
import android.view.View
import io.belvinor.android.podcast.app.binding.PayDialogBuyBinding
import io.belvinor.android.podcast.app.payment.checkout.contract.ContentToggle
import io.belvinor.android.podcast.app.payment.checkout.contract.PayState
import io.belvinor.android.podcast.app.payment.checkout.data.ContentInfo2
import io.belvinor.android.podcast.app.payment.checkout.data.PodcastPidEvent
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder as PodcastSubscribeEvent
import io.belvinor.android.podcast.app.pay.checkout.PurchasePresenter
import io.belvinor.android.podcast.app.purchase.dialog.PayPopupHelper as PopupHelper
import io.belvinor.android.podcast.app.purchase.dialog.PayViewController as PriceBuyHolderHelper
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.database.episode.PodcastCache
import io.belvinor.android.podcast.model.mapper.PodcastMapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

class PodcastSuccessView {

    fun createPodcastView(
        context: Context,
        podcast: Podcast,
        dialog: PurchaseDialog,
        ppdViewContainer: ContentToggle
    ): View {
        val binding =
            PayDialogBuyBinding.inflate(context.inflater, context.inflateContainer, false)
        val priceBinding = PopupHelper.inflatePayView(binding.root)
        // The -16 dp value matches the offset that PodcastViewProvider in PurchaseDialog returns.
        // The lambda lets the holder load the cover into podPic.
        val holder = PriceBuyHolder(
            binding.root,
            priceBinding,
            binding.podName,
            DimenUtils.dp(context, -16)
        ) { tag: String, isCheck: Int -> binding.podPic.loadPic(tag, isCheck) }
        val helper = PriceBuyHolderHelper(holder, ppdViewContainer, dialog)
        val contentInfo = ContentInfo2.fromPodcast(podcast)
        PopupHelper.bindPresenter(
            priceBinding,
            PodcastSubscribeAction(podcast, dialog, context, ppdViewContainer, helper, contentInfo),
            dialog
        )
        // Tracking is skipped when the context does not resolve to an activity.
        context.findActivity()?.let {
            PopupHelper.trackPopupShow(it, contentInfo)
        }
        return binding.root
    }


    private class PodcastSubscribeAction(
        private val podcast: Podcast,
        private val dialog: PurchaseDialog,
        private val context: Context,
        private val ppdViewContainer: ContentToggle,
        helper: PriceBuyHolderHelper,
        contentInfo: ContentInfo2
    ) : PurchasePresenter(helper, contentInfo) {

        private val pidRequest = PodcastCache<Podcast>(PodcastMapper())

        private fun onSubscribed(podcast: Podcast) {
            // This replaces any earlier dismiss callback. PurchaseDialog runs it from its dismiss
            // listener, so the pid event is posted only when the dialog closes, and not at all if
            // pid is null.
            dialog.setDismissCallback {
                podcast.pid?.let { pid -> EventBusHelper.post(PodcastPidEvent(pid)) }
            }
            val view = PodcastSuccessView2().createView(context, dialog, podcast)
            ppdViewContainer.show(view, PayState.SUCCESS)
        }

        override fun showPayDialog(callback: () -> Unit) {
            pidRequest.markSubscribed(podcast.pid!!)
                .doOnComplete {
                    onSubscribed(podcast)
                    EventBusHelper.post(PodcastSubscribeEvent(podcast))
                }
                .doOnError {
                    // On failure the presenter's own callback decides what follows, and no success
                    // view is shown.
                    callback.invoke()
                }
                .subscribe()
        }
    }
}
