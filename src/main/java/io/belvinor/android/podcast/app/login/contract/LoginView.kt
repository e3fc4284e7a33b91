/*
 * Screen contract for the SMS login page: it shows loading, toasts and the verify-code countdown,
 * updates its buttons, reads the phone, area code and verify code inputs, and opens the area code
 * picker.
 */
package io.belvinor.android.podcast.app.login.contract

import android.content.Context

interface LoginView {
    fun showLoginLoading(isLoading: Boolean)
    fun showToast(content: String)
    fun launchHome()
    fun focusVerifyCode()
    fun resetVerifyButton()
    fun disableVerifyButton()
    fun showCountdown(format: String, millisUntilFinished: Long)
    fun updateVerifyButton()
    fun updateLoginButton()

    fun getContext(): Context

    fun getPhone(): String
    fun getAreaCode(): String
    fun getVerifyCode(): String

    fun pickAreaCode()
}
