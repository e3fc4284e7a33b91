/*
 * Share error naming a method the platform does not support.
 */
package io.belvinor.android.sso.share.core

class UnsupportedError(platform: SharePlatform<*>, method: String) :
    SharePlatformError(platform, "暂不支持 $method")
