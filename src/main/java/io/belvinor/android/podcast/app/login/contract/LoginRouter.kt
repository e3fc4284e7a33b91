package io.belvinor.android.podcast.app.login.contract

interface LoginRouter {
    fun goToPage(target: String)
    /**
     * isBind defaults to false, and resultBackPage may be null.
     */
    fun goToSmsPage(isBind: Boolean = false, resultBackPage: String? = null)
    fun goBack()
    fun goToLoginPage()
}
