/*
 * Implements TeenModeView over the code screen's views. Through it the presenter reads the typed
 * code, sets the hint and button texts, toggles the forget-password link and shows toasts. Two
 * calls leave the screen: clearCode goes through restart, and setCode opens a new code screen at
 * OPEN_CONFIRM_CODE carrying the first code.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view

import android.view.View
import androidx.annotation.StringRes
import io.belvinor.android.podcast.app.binding.ActivityTeenModeCodeBinding
import io.belvinor.android.podcast.app.teenmode.contract.TeenModeStep
import io.belvinor.android.podcast.app.teenmode.contract.TeenModeView
import io.belvinor.android.podcast.app.home.index.view.restart
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.getContext

class TeenModeCodeView(contentView: ActivityTeenModeCodeBinding) : TeenModeView {

    private val codeInput = contentView.etInput
    private val actionButton = contentView.tvTeenModeActionButton
    private val hintView = contentView.tvTeenModeCodeHint
    private val forgetView = contentView.tvTeenModeForgetPassword

    /**
     * Resolved lazily, on first use rather than at construction.
     */
    private val context by lazy {
        contentView.getContext()
    }

    override fun getCode(): String {
        return codeInput.text.toString()
    }

    override fun clearCode() {
        context.restart()
    }

    override fun setCode(originCode: String) {
        context.startTeenModeCode(TeenModeStep.OPEN_CONFIRM_CODE, originCode)
    }

    override fun setTitle(@StringRes titleRes: Int) {
        hintView.setText(titleRes)
    }

    override fun setCodeRequired(show: Boolean) {
        // GONE, not INVISIBLE, so the hidden link takes no layout space.
        forgetView.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setNextButtonText(@StringRes textRes: Int) {
        actionButton.setText(textRes)
    }

    override fun showMessage(@StringRes messageRes: Int) {
        showToast(context, messageRes)
    }
}
