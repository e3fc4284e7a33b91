/*
 * Assembles the episode purchase view and returns its root for the caller to place. It inflates
 * the outer layout and adds the price-and-buy section into it. It wraps the title, picture loader
 * and section in a `PriceBuyHolder`. It then links a `PayViewController` and a `BuyAction` to the
 * section's events, and records a popup-show event.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import io.belvinor.android.podcast.app.binding.LayoutPayDialogBuyEpiBinding
import io.belvinor.android.podcast.app.payment.checkout.contract.ContentToggle
import io.belvinor.android.podcast.app.payment.checkout.data.ContentInfo2 as PayProduct
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.glide.load2

class PayViewFactory {
    fun createPayView(
            context: Context,
            epiWrapper: EpisodeWrapper,
            dialog: PurchaseDialog,
            ppdViewContainer: ContentToggle
    ): View {
        val binding = LayoutPayDialogBuyEpiBinding.inflate(
                context.inflater,
                context.inflateContainer,
                false
        )
        // The section is added inside the outer root, which must be a ConstraintLayout containing
        // `barrierPicOrTitle`.
        val priceBinding = PayPopupHelper.inflatePayView(binding.root)

        val holder = PriceBuyHolder(
                root = binding.root,
                layPriceBuy = priceBinding,
                tvTitle = binding.tvEpi,
                loadPic = { url, _ ->
                    binding.ivEpi.load2(url) {
                        roundRectPlaceholder(context)
                    }
                }
        )

        val viewController = PayViewController(holder, ppdViewContainer, dialog)
        // The same product instance goes to `BuyAction` and to the tracking call.
        val product = PayProduct.fromEpisode(epiWrapper)
        PayPopupHelper.bindPresenter(
                priceBinding,
                BuyAction(
                        epiWrapper,
                        context,
                        dialog,
                        ppdViewContainer,
                        viewController,
                        product
                ),
                dialog
        )
        // Tracking is skipped when no Activity can be found from the context. The returned Event
        // is not used.
        context.findActivity()?.let { activity ->
            PayPopupHelper.trackPopupShow(activity, product)
        }
        return binding.root
    }
}
