package io.belvinor.android.sso.login.core

import android.content.Context
import androidx.activity.ComponentActivity

/**
 * Abstract login platform that provides authorization result.
 */
abstract class LoginPlatform<T> {

    /**
     * Return false if this platform is not available.
     */
    abstract fun isAvailable(context: Context): Boolean

    /**
     * Start login.
     *
     * @param activity the caller activity
     * @param listener the listener that get notified with login state
     */
    abstract fun login(activity: ComponentActivity, listener: LoginListener<T>)
}
