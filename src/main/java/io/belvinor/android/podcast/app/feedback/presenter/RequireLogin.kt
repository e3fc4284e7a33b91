package io.belvinor.android.podcast.app.feedback.presenter

import network.service.api.AccountService

/**
 * Runs [block] only for a signed-in user. The callback handed to it signs the user out; the caller
 * invokes it once its request completes (the account is gone then).
 */
internal fun AccountService.rxRequireLogin(block: (() -> Unit) -> Unit) {
    if (isLogin()) {
        block { logout() }
    }
}
