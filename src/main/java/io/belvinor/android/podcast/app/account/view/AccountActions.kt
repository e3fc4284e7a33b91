package io.belvinor.android.podcast.app.account.view

/**
 * What the account settings page asks of its presenter.
 */
interface AccountActions {
    fun loadUser()
    fun bindAccount()
    fun openMoreSettings()
    fun bindJikeAccount()
    fun openAccountSettings()
    fun bindJike(authCode: String)
}
