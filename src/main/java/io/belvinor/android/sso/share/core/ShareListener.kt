/*
 * ShareLauncher reports availability, preparation and permission failures through onError.
 */
package io.belvinor.android.sso.share.core

/**
 * The result callback.
 */
interface ShareListener {
    fun onError(error: SharePlatformError)
    fun onCancel()
    fun onSuccess()
}
