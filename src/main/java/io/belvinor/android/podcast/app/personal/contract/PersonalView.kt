/*
 * Describes what a personal screen must do for its caller, from feedback such as toasts and
 * loading states to changes in how the user, login and wallet are shown.
 */
package io.belvinor.android.podcast.app.personal.contract

interface PersonalView {

  fun showToast(msg: String)

  fun showLoading()

  fun hideLoading()

  fun showEmptyState()

  fun setUnreadCount(count: Int)

  fun refreshUserInfo()

  fun runAfterLogin(block: () -> Unit)

  fun showShareDialog(feName: String, projectId: String, templateId: String)

  fun onLoggedOut()

  fun setWalletVisible(visible: Boolean)
}
