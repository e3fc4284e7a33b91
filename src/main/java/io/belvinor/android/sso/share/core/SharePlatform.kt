package io.belvinor.android.sso.share.core

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Abstract share platform that deliver [T] to WeChat or other platforms.
 */
abstract class SharePlatform<T> {
    /**
     * Request necessary permissions for [share].
     *
     * @param activity current activity
     * @param value value to prepare for
     * @param callback receives the result: true for permitted and false for denied
     */
    open fun requestPermission(activity: FragmentActivity, value: T, callback: (Boolean) -> Unit) {
        // Default grants at once, for platforms that need no permissions.
        callback.invoke(true)
    }

    /**
     * Return false if this platform is not available.
     */
    abstract fun isAvailable(context: Context): Boolean

    /**
     * Verify the fields of [value]. Wrap values before sharing.
     */
    @Throws(FieldError::class)
    open fun prepare(context: Context, value: T): T {
        // Default passes the value through unchanged; ShareLauncher runs this on its background
        // thread, and overrides may throw FieldError to reject the value.
        return value
    }

    /**
     * Start share.
     * @param activity the caller activity
     */
    abstract fun share(activity: Activity, value: T, listener: ShareListener)
}
