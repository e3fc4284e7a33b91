/*
 * ShareException whose message is always the same fixed text.
 */
package io.belvinor.android.sso.share.core

class ShareClientNotInstallException(platform: SharePlatform<*>) :
    ShareException(platform, "APP未安装")
