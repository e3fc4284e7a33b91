/*
 * Builds messages as "[PlatformClassName] message"; the platform itself is kept private.
 */
package io.belvinor.android.sso.share.core

abstract class ShareException(private val platform: SharePlatform<*>, message: String) :
    Exception("[${platform::class.java.simpleName}] $message")
