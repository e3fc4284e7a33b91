/*
 * Concrete share error carrying a free-form message from stateError.
 */
package io.belvinor.android.sso.share.core

class ShareStateError(platform: SharePlatform<*>, message: String) :
    SharePlatformError(platform, message)
