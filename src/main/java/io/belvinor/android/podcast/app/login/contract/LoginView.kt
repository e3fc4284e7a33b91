package io.belvinor.android.podcast.app.login.contract

import android.content.Context

/**
 * getPhone, getAreaCode and getVerifyCode supply the inputs for SMS requests.
 */
interface LoginView {
    fun showLoginLoading(isLoading: Boolean)
    fun showToast(content: String)
    fun hideKeyboard()
    fun showSmsPage()
    fun finishPage()
    fun showProgress()
    fun startCountdown(phoneNumber: String, timeout: Long)
    fun dismissProgress()
    fun showError()

    fun getContext(): Context

    fun getPhone(): String
    fun getAreaCode(): String
    fun getVerifyCode(): String

    fun resetCountdown()
}
