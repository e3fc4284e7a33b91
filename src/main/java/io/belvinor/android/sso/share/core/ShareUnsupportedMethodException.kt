/*
 * ShareException whose message is fixed text followed by the method name.
 */
package io.belvinor.android.sso.share.core

class ShareUnsupportedMethodException(platform: SharePlatform<*>, method: String) :
    ShareException(platform, "暂不支持 $method")
