/*
 * Hosts the purchase bottom sheet for one content view and switches its panel between the buy,
 * podcast and recharge states. Each show*Dialog call goes through showDialogIn. That method closes
 * any PurchaseDialog already tagged on the activity's content view, lets the caller fill a fresh
 * PanelSwitcher, then shows the sheet and tags itself there. There are two callback channels:
 * listeners from addDismissListener run only on cancel, while the single dismissCallback runs on
 * every dismiss, after the activity resolved from the binding is finished.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.podcast.cosmos.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.belvinor.android.podcast.app.binding.PayDialogBinding
import io.belvinor.android.podcast.app.payment.checkout.contract.ContentToggle
import io.belvinor.android.podcast.app.payment.checkout.contract.PayState
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.activity.findContentView
import io.belvinor.android.podcast.utils.view.dialog.SortToggleDialog
import io.belvinor.android.podcast.utils.view.dialog.cancelSafely
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

class PurchaseDialog {

    /**
     * Null until a show*Dialog call completes, so dismiss and setCancelable do nothing before
     * then.
     */
    private var dialog: Dialog? = null
    /**
     * A set, so adding the same lambda instance twice keeps one entry.
     */
    private val dismissListeners = mutableSetOf<() -> Unit>()
    private var dismissCallback: (() -> Unit)? = null

    fun dismiss() {
        dialog?.cancelSafely()
    }

    fun setCancelable(z: Boolean) {
        dialog?.setCancelable(z)
    }

    fun show() {
        dialog?.dismissSafely()
    }

    fun addDismissListener(listener: () -> Unit): () -> Unit {
        dismissListeners.add(listener)
        // The returned lambda unregisters exactly this listener; calling it twice does no harm,
        // since removing an absent entry does nothing.
        return { dismissListeners.remove(listener) }
    }

    /**
     * Single slot: a later call, such as PodcastSubscribeAction's on success, replaces the earlier
     * callback.
     */
    fun setDismissCallback(listener: () -> Unit) {
        dismissCallback = listener
    }

    fun showBuyDialog(context: Context, epiWrapper: EpisodeWrapper) {
        showDialogIn(context) { dialog, binding ->
            configureDialog(binding, dialog, BuyViewProvider(context, epiWrapper, this))
        }
    }

    fun showPodcastDialog(context: Context, podcast: Podcast) {
        showDialogIn(context) { dialog, binding ->
            configureDialog(binding, dialog, PodcastViewProvider(context, podcast, this))
        }
    }

    fun showRechargeDialog(context: Context) {
        showDialogIn(context) { _, binding ->
            showRechargeContent(binding)
        }
    }

    private fun showDialogIn(
        context: Context,
        setupBlock: (Dialog, PayDialogBinding) -> Unit,
    ) {
        val group = context.findContentView()
        // 关闭当前页面上已有的购买弹窗
        (group?.getTag(R.id.dialog) as? PurchaseDialog)?.dismiss()
        val sheet = SortToggleDialog(context)
        val binding =
            PayDialogBinding.inflate(context.inflater, context.inflateContainer, false)
        // Content is set up before setContentView and before showing, so the sheet opens with its
        // panel already in place.
        setupBlock(sheet, binding)
        sheet.setContentView(binding.root)
        bindDismissListeners(sheet, binding)
        sheet.showSafely()
        this.dialog = sheet
        // Tagging the content view lets the next showDialogIn on this page find and dismiss this
        // dialog.
        group?.setTag(R.id.dialog, this)
    }

    private fun configureDialog(
        binding: PayDialogBinding,
        dialog: Dialog,
        viewProvider: (ContentToggle) -> Pair<View, Int>
    ) {
        val container = createContainer(binding)
        val (view, offset) = viewProvider(container)
        container.showContainerView(view, offset)
        // The key listener is installed only here, so the recharge-only dialog from
        // showRechargeDialog closes on back as usual.
        dialog.setOnKeyListener { di, keyCode, event ->
            onKey(container, view, offset, di, keyCode, event)
        }
    }

    private fun showRechargeContent(binding: PayDialogBinding) {
        val container = createContainer(binding)
        container.showRechargeView(binding)
    }

    private fun bindDismissListeners(
        sheet: BottomSheetDialog,
        binding: PayDialogBinding
    ) {
        sheet.setOnDismissListener { di -> onDismiss(binding, di) }
        sheet.setOnCancelListener { di -> onCancel(di) }
    }

    private fun onDismiss(binding: PayDialogBinding, di: DialogInterface) {
        binding.activity?.finish()
        dismissCallback?.invoke()
    }

    private fun onCancel(di: DialogInterface) {
        // Copied to a list first, so a listener may call its remover during the loop without
        // modifying the set being iterated.
        dismissListeners.toList().forEach { it.invoke() }
    }

    private fun createContainer(binding: PayDialogBinding): ContentToggle {
        ShapeBackgrounds.roundRectFillColor(R.color.c_white)
            .setRadius(12f)
            .roundCorner { enableTop() }
            .apply(binding.backgroundView)
        // Each call builds a new PanelSwitcher over the same binding. The background gets a white
        // fill with rounded top corners only, at radius 12.
        return PanelSwitcher(binding)
    }

    /**
     * 容器显示购买视图
     */
    private fun ContentToggle.showContainerView(view: View, offset: Int) {
        show(view, PayState.BUY, offset)
    }

    /**
     * 监听键盘事件  充值视图下按返回键时切回购买视图
     */
    private fun onKey(
        container: ContentToggle,
        view: View,
        offset: Int,
        di: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Both the down and up events are consumed, so the sheet does not close, and the switch
        // happens once, on ACTION_UP. Any other key, or back in the BUY state, returns false and
        // falls through to the dialog's default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && container.type == PayState.RECHARGE) {
            if (event.action == KeyEvent.ACTION_UP) container.showContainerView(view, offset)
            true
        } else {
            false
        }
    }

    /**
     * 显示充值视图
     */
    private fun ContentToggle.showRechargeView(binding: PayDialogBinding) {
        val view = RechargeDialogBuilder().createView(binding.context, this@PurchaseDialog, hideBack = true)
        show(view, PayState.RECHARGE)
    }

    private class BuyViewProvider(
        private val context: Context, private val wrapper: EpisodeWrapper,
        private val dialog: PurchaseDialog
    ) : (ContentToggle) -> Pair<View, Int> {

        override fun invoke(container: ContentToggle): Pair<View, Int> {
            // Offset 0, whereas the podcast provider shifts its view by -16 dp.
            return Pair(PayViewFactory().createPayView(context, wrapper, dialog, container), 0)
        }
    }

    private class PodcastViewProvider(
        private val context: Context, private val podcast: Podcast,
        private val dialog: PurchaseDialog
    ) : (ContentToggle) -> Pair<View, Int> {

        override fun invoke(container: ContentToggle): Pair<View, Int> {
            return Pair(
                PodcastSuccessView().createPodcastView(context, podcast, dialog, container),
                DimenUtils.dp(context, -16)
            )
        }

    }
}
