/*
 * Base of share errors; the message is prefixed by the bracketed platform class name.
 */
package io.belvinor.android.sso.share.core

abstract class SharePlatformError(
    private val platform: SharePlatform<*>,
    message: String
) : Exception("[${platform.javaClass.simpleName}] $message")
