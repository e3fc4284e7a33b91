/*
 * ShareException passing the caller's message through under the platform prefix.
 */
package io.belvinor.android.sso.share.core

class ShareIllegalStateException(platform: SharePlatform<*>, message: String) :
    ShareException(platform, message)
