/*
 * Builds the code entry bottom sheet over the wallet screen and shows it. The show method inflates
 * the layout, wires a page view and a presenter to it, and creates the dialog, which createDialog
 * also displays. The content view routes the keyboard send action, the confirm button and the
 * cancel button to the presenter. The dialog's cancel listener also reports a cancel with the
 * typed code.
 */
package io.belvinor.android.podcast.app.verify.view

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ActivityWalletBinding
import io.belvinor.android.podcast.app.binding.LayoutExchangeBinding
import io.belvinor.android.podcast.app.verify.contract.ExchangePresenter
import io.belvinor.android.podcast.app.verify.presenter.ExchangePresenterImpl
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.podcast.utils.view.dialog.createBottomSheet
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

class ExchangeBottomSheet {

    /**
     * Handlers are wired before this field is assigned, but they read it only when they fire, by
     * which time show has stored the sheet.
     */
    private var dialog: ElegantBottomSheet? = null

    @SuppressLint("CheckResult")
    private fun createContentView(
        binding: LayoutExchangeBinding,
        presenter: ExchangePresenter
    ): View {
        withDefaultCornerRadius(ShapeBackgrounds.roundRectFillColor(R.color.dark_grayish_blue_ar12))
            .apply(binding.layInput.etCodeInput)
        withDefaultCornerRadius(ShapeBackgrounds.roundRectFillColor(R.color.soft_orange))
            .apply(binding.layInput.tvConfirmExchange)
        binding.layInput.etCodeInput.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.layInput.tvConfirmExchange.performClick()
                true
            } else {
                false
            }
        }
        binding.layInput.tvConfirmExchange.clicks()
            .subscribe { presenter.submit(binding.layInput.etCodeInput.text.toString()) }
        binding.layInput.tvCancel.clicks()
            .subscribe {
                // The sheet is dismissed first, and then the cancel is reported with whatever code
                // was typed.
                dialog?.dismissSafely()
                presenter.cancel(binding.layInput.etCodeInput.text.toString())
            }
        return binding.root
    }

    private fun setCancelListener(
        dialog: ElegantBottomSheet,
        presenter: ExchangePresenter,
        binding: LayoutExchangeBinding
    ) {
        // Reports a cancel whenever the dialog itself is cancelled, using the text typed so far.
        dialog.setOnCancelListener {
            presenter.cancel(binding.layInput.etCodeInput.text.toString())
        }
    }

    private fun createDialog(
        activity: Activity,
        binding: LayoutExchangeBinding,
        presenter: ExchangePresenter
    ): ElegantBottomSheet {
        return activity.createBottomSheet(createContentView(binding, presenter), true).apply {
            setCancelListener(this, presenter, binding)
        }.apply { this.showSafely() }
    }

    fun show(binding: ActivityWalletBinding) {
        // Attach is false, so the inflated root stays unattached until the bottom sheet takes it.
        val viewBinding = LayoutExchangeBinding.inflate(
            binding.context.getInflater(), createFrame(binding.context), false
        )

        // The page view gets a callback that dismisses whichever sheet the field holds when the
        // callback runs.
        ExchangePageViewImpl(viewBinding) {
            dialog?.dismissSafely()
        }.let { ExchangePresenterImpl(it) }
            .let {
                // With no activity the field becomes null, so no sheet is shown and later dismiss
                // calls do nothing.
                dialog = binding.activity?.let { a -> createDialog(a, viewBinding, it) }
            }
    }
}
