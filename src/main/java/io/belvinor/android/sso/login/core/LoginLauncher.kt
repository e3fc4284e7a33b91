package io.belvinor.android.sso.login.core

import androidx.activity.ComponentActivity

object LoginLauncher {

    /**
     * Login with given [platform].
     *
     * @param activity the caller activity
     * @param platform the login platform
     * @param listener the result listener
     */
    fun <T> login(
        activity: ComponentActivity,
        platform: LoginPlatform<T>,
        listener: LoginListener<T>
    ) {
        // An unavailable platform is reported through onError and its login is never started.
        if (!platform.isAvailable(activity)) {
            return listener.onError(
                AppNotInstalledError(
                    platform
                )
            )
        }
        platform.login(activity, listener)
    }
}
