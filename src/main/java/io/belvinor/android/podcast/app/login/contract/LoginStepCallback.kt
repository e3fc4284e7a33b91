package io.belvinor.android.podcast.app.login.contract

/**
 * Click handlers of the SMS login page: the verify code button, the login button and the area
 * code label.
 */
interface LoginStepCallback {
    fun onVerifyCodeClick()
    fun onLoginClick()
    fun onAreaCodeClick()
}
