/*
 * Builds and wires the price-and-buy section of the purchase dialog. `inflatePayView` inflates the
 * section, attaches it to the given ConstraintLayout and styles the three pay-method rows.
 * `bindPresenter` routes the section's clicks, its attach and detach events and the dialog's
 * dismissal to a `PayCallback`. The binding must come from `inflatePayView` before it is passed to
 * `bindPresenter`. `trackPopupShow` records a `popup_window_show` view event for the product.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import com.jakewharton.rxbinding3.view.clicks
import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.app.binding.LayoutPayDialogPriceAndBuyBinding
import io.belvinor.android.podcast.app.payment.checkout.contract.PayCallback
import io.belvinor.android.podcast.app.payment.checkout.contract.PayChannel
import io.belvinor.android.podcast.app.purchase.recharge.dialog.drawable.DottedDividerDrawable
import io.belvinor.android.podcast.app.payment.checkout.data.ContentInfo2 as PayProduct
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.rxbinding.attachEvents
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.detachEvents
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius

object PayPopupHelper {

    fun inflatePayView(layout: ConstraintLayout): LayoutPayDialogPriceAndBuyBinding {
        return layout.inflateAndAdd()
    }

    fun bindPresenter(
        binding: LayoutPayDialogPriceAndBuyBinding,
        callback: PayCallback,
        dialog: PurchaseDialog
    ) {
        binding.bindActions(callback, dialog)
    }

    fun trackPopupShow(
        activity: Activity,
        product: PayProduct
    ): Event {
        return activity.trackPopupEvent(product)
    }

    /**
     * Inflates with `attachToRoot` false, so the view is added explicitly below with its own
     * ConstraintLayout params.
     */
    private fun ConstraintLayout.inflateAndAdd(): LayoutPayDialogPriceAndBuyBinding {
        val binding = LayoutPayDialogPriceAndBuyBinding.inflate(
            context.inflater,
            context.inflateContainer,
            false
        )
        val layout = binding.root
        // `MATCH_CONSTRAINT` width stretches the section between the parent's start and end. Its
        // top hangs under `barrierPicOrTitle` and its bottom is pinned to the parent's bottom.
        addView(
            layout,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = R.id.barrierPicOrTitle
                }
        )
        // Only sets icons, titles and fonts. No method is highlighted until `setPayMethod` runs on
        // the presenter side.
        binding.bindPayMethods()
        return binding
    }

    private fun LayoutPayDialogPriceAndBuyBinding.bindActions(callback: PayCallback, dialog: PurchaseDialog) {
        // The buy button calls `onRecharge` on every click. Cancel calls `onCancel`.
        tvBuy.clicks().doOnNext { callback.onRecharge() }.subscribe()
        tvCancel.clicks().doOnNext { callback.onCancel() }.subscribe()
        // Each method row reports its own channel. Selection state and highlighting are left to
        // the callback, which in the shown controller repaints all three rows.
        layMethodAlipay.clickEvents().doOnNext {
            callback.setPayMethod(PayChannel.ALIPAY)
        }.subscribe()
        layMethodWechat.clickEvents().doOnNext {
            callback.setPayMethod(PayChannel.WECHAT)
        }.subscribe()
        layMethodWallet.clickEvents().doOnNext {
            callback.setPayMethod(PayChannel.WALLET)
        }.subscribe()
        // The returned function removes the dismiss listener again
        val unwatch = dialog.addDismissListener {
            callback.onCancel()
        }
        // When a detach event arrives, `onSuccess` fires and the dismiss listener is removed. A
        // later dismissal then no longer calls `onCancel`.
        detachEvents().doOnNext {
            callback.onSuccess()
            unwatch()
        }.subscribe()
        // Each attach event is forwarded to `onFailure`.
        attachEvents().doOnNext {
            callback.onFailure()
        }.subscribe()
    }

    private fun LayoutPayDialogPriceAndBuyBinding.bindPayMethods() {
        layMethodAlipay.run {
            iconImage.setImageResource(R.drawable.ic_pay_podcast_payment_methods_alipay)
            payTitleText.setText(R.string.pay_method_alipay)
        }

        layMethodWechat.run {
            iconImage.setImageResource(R.drawable.ic_pay_podcast_payment_methods_wechat)
            payTitleText.setText(R.string.pay_method_wechat)
        }

        layMethodWallet.run {
            iconImage.setImageResource(R.drawable.ic_pay_podcast_payment_methods_wallet)
            payTitleText.setText(R.string.pay_method_wallet)
        }

        tvBuy.run {
            // Initial buy button look. `PayViewController.refreshPriceBuy` repaints it whenever
            // its state changes.
            ShapeBackgrounds.roundRectFillColor(R.color.c_soft_orange).withDefaultCornerRadius().apply(this)
        }

        // The price area gets a dotted divider background, and the price text uses the Barlow
        // medium face.
        priceBg.background = DottedDividerDrawable(context)
        tvPrice.typeface = BarlowTypeface.getBarlowMedium(context)
    }

    private fun Activity.trackPopupEvent(product: PayProduct): Event {
        // Builds and returns the event. It carries the title `buying`, the activity's page names,
        // the product's content type and id, and the view event name.
        return track {
            contentInfo { setTitle("buying") }
            addPageNames(getPageNames())
            addContentInfo(product.contentType, product.id)
            addViewEvent("popup_window_show")
        }
    }
}
