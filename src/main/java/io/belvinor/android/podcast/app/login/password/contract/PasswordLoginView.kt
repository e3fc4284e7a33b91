package io.belvinor.android.podcast.app.login.password.contract

import android.content.Context

interface PasswordLoginView {
    /**
     * Passed as is to retryOnAccountLogin on every login attempt.
     */
    val context: Context
    fun dismiss()
}
