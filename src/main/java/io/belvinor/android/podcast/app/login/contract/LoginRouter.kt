/*
 * Navigation and messaging actions that the login flow asks of its host screen.
 */
package io.belvinor.android.podcast.app.login.contract

interface LoginRouter {
    fun showMessage(message: String)
    fun goToSmsPage(isBind: Boolean = false, resultBackPage: String? = null)
    fun goBack()
    fun showAgreementIfNeeded()
}
