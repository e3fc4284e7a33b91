/*
 * Builds the recharge dialog's view and connects it to a RechargePresenterImpl. createView
 * inflates the layout, fills six price items and two payment methods, then routes clicks, attach
 * and detach, and dialog dismissal to the presenter. The shared prices list drives both display
 * and clicks, so item i shows and selects prices[i]. After wiring, Alipay and the first price are
 * preselected, and a show event is tracked when an activity can be found.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import router.startRouter
import com.jakewharton.rxbinding3.view.clicks
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.app.binding.LayoutPayDialogRechargeBinding
import io.belvinor.android.podcast.app.binding.PayMethodItemBinding
import io.belvinor.android.podcast.app.binding.PriceBinding
import io.belvinor.android.podcast.app.pay.checkout.RechargePresenterImpl
import io.belvinor.android.podcast.app.payment.checkout.contract.PayChannel
import io.belvinor.android.podcast.app.payment.checkout.contract.PayViewCallback as RechargeHandler
import io.belvinor.android.podcast.app.payment.checkout.data.ContentInfo2
import io.belvinor.android.podcast.app.singleton.cosmos.webUrl
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.rxbinding.attachEvents
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.detachEvents
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater

/**
 * 创建充值 dialog。
 */
class RechargeDialogBuilder {

  companion object {
    /**
     * Needs at least six entries, one per price item, or prices[i] throws in bindView and
     * setupListeners. Any extra entries are never shown.
     */
    private val prices = listOf(1, 6, 25, 68, 118, 258)
  }

  /**
   * 构建充值 dialog。
   * @param contentInfo 购买过程中日志需要的信息
   * @param hideBack 是否隐藏返回按钮
   */
  fun createView(
    context: Context,
    dialog: PurchaseDialog,
    contentInfo: ContentInfo2? = null,
    onDismiss: (() -> Unit)? = null,
    hideBack: Boolean = false
  ): View {
    val binding = LayoutPayDialogRechargeBinding
      .inflate(context.inflater, context.inflateContainer, false)
    bindView(binding, hideBack)
    val ui = RechargePresenter(binding, onDismiss, dialog)
    val presenter = RechargePresenterImpl(ui, contentInfo, hideBack)
    setupListeners(binding, presenter, dialog)
    // 默认支付方式和价格
    selectDefaultPayment(presenter)
    // If no activity stands behind the context, no show event is tracked.
    context.findActivity()?.let {
      // 弹窗展示事件统计
      trackShow(it, contentInfo)
    }
    return binding.root
  }

  private fun bindView(
    binding: LayoutPayDialogRechargeBinding,
    hideBack: Boolean
  ) = binding.run {
    val priceItems = listOf(
      priceRow1Item1, priceRow1Item2, priceRow1Item3,
      priceRow2Item1, priceRow2Item2, priceRow2Item3
    )
    // For example, the third item, priceRow1Item3, gets index 2 and shows 25.
    priceItems.forEachIndexed { i, view ->
      view.setPriceText(prices[i])
      // 设置价格字体
      view.price.typeface = BarlowTypeface.getBarlowMedium(getContext())
    }
    wechatMethod.bindPayMethod(
      R.drawable.ic_pay_podcast_payment_methods_wechat,
      R.string.pay_method_wechat
    )
    alipayMethod.bindPayMethod(
      R.drawable.ic_pay_podcast_payment_methods_alipay,
      R.string.pay_method_alipay
    )
    ivBack.isVisible = !hideBack
  }

  private fun setupListeners(
    binding: LayoutPayDialogRechargeBinding,
    presenter: RechargeHandler,
    dialog: PurchaseDialog
  ): Unit = binding.run {
    // This uses the same item order as bindView, so clicking index i sets the price that item
    // displays.
    listOf(
      priceRow1Item1, priceRow1Item2, priceRow1Item3,
      priceRow2Item1, priceRow2Item2, priceRow2Item3
    ).forEachIndexed { i, view ->
      view.clickEvents()
        .doOnNext { presenter.setPrice(prices[i]) }
        .subscribe()
    }
    alipayMethod.clickEvents()
      .doOnNext { presenter.selectMethod(PayChannel.ALIPAY) }
      .subscribe()
    wechatMethod.clickEvents()
      .doOnNext { presenter.selectMethod(PayChannel.WECHAT) }
      .subscribe()
    // 点击充值
    tvRecharge.clicks()
      .doOnNext { presenter.onRetry() }
      .subscribe()
    // 返回
    ivBack.clicks()
      .doOnNext {
        // Leaving by the back arrow reports through onRecharge and then onCancel; the dialog
        // itself is not dismissed here.
        presenter.onRecharge()
        presenter.onCancel()
      }
      .subscribe()
    attachEvents()
      .doOnNext { presenter.onFailure() }
      .subscribe()
    // dialog 消失
    val unwatch = dialog.addDismissListener {
      presenter.onCancel()
    }
    detachEvents()
      .doOnNext {
        presenter.onSuccess()
        unwatch()
      }
      .subscribe()
    // 支付协议
    tvAgreeRules.clicks()
      .doOnNext {
        // Opens the payment agreement page through the router, with the address wrapped by webUrl.
        getContext().startRouter("https://www.podcast-app.example/payment-agreement".webUrl())
      }
      .subscribe()
  }

  /**
   * 默认选中支付宝和第一个价格。
   */
  private fun selectDefaultPayment(
    presenter: RechargeHandler
  ) {
    presenter.selectMethod(PayChannel.ALIPAY)
    // firstOrNull guards against an empty list; with no prices, only the payment method is
    // preselected.
    prices.firstOrNull()?.let {
      presenter.setPrice(it)
    }
  }

  /**
   * 设置价格 item 的价格文本，并把价格保存到 tag。
   */
  private fun PriceBinding.setPriceText(
    price: Int
  ) = root.run {
    setTag(R.id.price, price)
    // The explicit label reaches the binding's price field, because inside root.run a bare price
    // would mean the Int parameter.
    this@setPriceText.price.text = "$price"
  }

  /**
   * 设置支付方式 item 的图标和名称。
   */
  private fun PayMethodItemBinding.bindPayMethod(
    @DrawableRes icon: Int,
    @StringRes name: Int
  ) {
    iconImage.setImageResource(icon)
    payTitleText.setText(name)
  }

  /**
   * 弹窗展示事件统计。
   */
  private fun trackShow(
    activity: Activity,
    contentInfo: ContentInfo2?
  ): Event = track {
    // Only a non-null contentInfo adds its content type and id to the event.
    this.contentInfo { title = "recharge" }
    addPageNames(activity.getPageNames())
    contentInfo?.run {
      addContentInfo(contentType, id)
    }
    addViewEvent("popup_window_show")
  }
}
