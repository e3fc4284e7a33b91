package io.belvinor.android.podcast.app.login.contract

/**
 * Lifecycle hooks for one login step: start, stop and final destroy.
 */
interface LoginStepCallback {
    fun onStart()
    fun onStop()
    fun onDestroy()
}
