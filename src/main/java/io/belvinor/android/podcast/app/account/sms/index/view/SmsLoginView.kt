/*
 * Implements LoginView over the SMS login binding, turning presenter calls into view changes:
 * loading states, toasts, launching home, the verify-code countdown and the area code picker. The
 * verify button's state comes from the phone text and a private isLoading flag.
 * disableVerifyButton sets that flag and resetVerifyButton clears it, both through setLoading, so
 * the button stays disabled during a countdown even while the phone field changes. The login
 * button depends only on both fields having text.
 */
package io.belvinor.android.podcast.app.account.sms.index.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.account.sms.areacode.view.AreaCodeSelectActivity
import io.belvinor.android.podcast.app.login.contract.LoginView
import io.belvinor.android.podcast.app.launch.HomeLauncher
import io.belvinor.android.podcast.app.binding.ActivitySmsLoginBinding
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.time.toSeconds
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.activity.intentRelay
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.ktx.res.ColorUtils

class SmsLoginView(
    private val viewBinding: ActivitySmsLoginBinding
) : LoginView {

    private val loginButton = viewBinding.btnLogin
    private val verifyButton = viewBinding.btnVerifyCode
    private val phoneEditText = viewBinding.etPhoneNumber
    private val smsCodeEditText = viewBinding.etVerifyCode
    private val progressBar = viewBinding.progressBarLoading

    private val intentLauncher = viewBinding.intentRelay()
    private val bindingContext = viewBinding.context

    /**
     * While loading, the button text is emptied so only the progress bar shows, and the button
     * stops taking taps; ending the load restores the login label.
     */
    override fun showLoginLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        loginButton.text = if (loading) "" else loginButton.context.getString(R.string.login)
        loginButton.isClickable = !loading
    }

    override fun showToast(content: String) {
        ToastUtils.showToast((viewBinding.context), content)
    }

    override fun launchHome() {
        viewBinding.getActivity()?.let {
            HomeLauncher.scheduleLaunch(it)
        }
    }

    override fun getPhone(): String {
        return phoneEditText.text.toString()
    }

    override fun focusVerifyCode() {
        smsCodeEditText.requestFocus()
    }

    /**
     * Clickable is set true here, but setLoading(false) then calls updateVerifyButton, which
     * disables the button again if the phone field is empty.
     */
    override fun resetVerifyButton() {
        verifyButton.apply {
            // Restores the idle label and the cyan color before the loading flag is cleared.
            text = "\u83b7\u53d6\u9a8c\u8bc1\u7801"
            setTextColor(ColorUtils.getColor(viewBinding.context, R.color.bright_cyan))
            isClickable = true
        }
        setLoading(false)
    }

    override fun getContext(): Context {
        return bindingContext
    }

    /**
     * setLoading(true) already makes updateVerifyButton disable the button and grey it; the lines
     * below then set the same state directly.
     */
    override fun disableVerifyButton() {
        setLoading(true)
        verifyButton.apply {
            isClickable = false
            setTextColor(ColorUtils.getColor(viewBinding.context, R.color.very_dark_grayish_blue_alpha_4c))
        }
    }

    /**
     * strFormat is expected to hold one placeholder, which receives the remaining time converted
     * by toSeconds.
     */
    override fun showCountdown(strFormat: String, millisUntilFinished: Long) {
        val leftSecond = millisUntilFinished.toSeconds()

        verifyButton.text = String.format(strFormat, leftSecond)
    }

    override fun updateVerifyButton() {
        // Example: with text in the phone field and no countdown, the button is clickable and
        // cyan; after disableVerifyButton it stays grey and unclickable whatever is typed.
        val isClickEnable = phoneEditText.text.isNotEmpty() && !isLoading
        verifyButton.apply {
            isClickable = isClickEnable
            setTextColor(
                ColorUtils.getColor(
                    context,
                    if (isClickEnable) R.color.bright_cyan else R.color.very_dark_grayish_blue_alpha_4c
                )
            )
        }
    }

    override fun updateLoginButton() {
        // A new rounded background is built on each call: cyan when both fields have text, light
        // grey otherwise.
        val isClickEnable = smsCodeEditText.text.isNotEmpty() && phoneEditText.text.isNotEmpty()
        loginButton.apply {
            isClickable = isClickEnable
            ShapeBackgrounds.roundRectFillColor(
                if (isClickEnable) R.color.bright_cyan else R.color.c_light_grayish_blue
            ).withDefaultCornerRadius().apply(this)
        }
    }

    // Opens the area code picker and shows the picked code
    override fun pickAreaCode() {
        // When intentRelay gives null, nothing opens. Only an OK result updates the label, so a
        // cancelled picker keeps the current code. An OK result without the extra sets the label
        // to null, which a TextView shows as empty.
        intentLauncher?.launch(
            Intent(
                viewBinding.context,
                AreaCodeSelectActivity::class.java
            )
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                val code = it.data?.getStringExtra("key_areacode")
                viewBinding.tvAreaCode.text = code
            }
        }
    }

    /**
     * Returns whatever the label shows: the last picked code, or the layout's starting text if
     * nothing was picked.
     */
    override fun getAreaCode(): String {
        return viewBinding.tvAreaCode.text.toString()
    }

    override fun getVerifyCode(): String {
        return smsCodeEditText.text.toString()
    }

    private var isLoading: Boolean = false

    /**
     * The flag is stored first, because updateVerifyButton reads it.
     */
    private fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        updateVerifyButton()
    }
}
