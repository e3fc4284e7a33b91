package io.belvinor.android.sso.login.core

/**
 * Login result callback interface.
 */
interface LoginListener<T> {
    fun onSuccess(value: T)
    /**
     * Receives both unavailable platforms and failures reported by the platform.
     */
    fun onError(error: PlatformError)
    fun onCancel()
}
