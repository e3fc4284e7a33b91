/*
 * Share error raised by ShareLauncher when isAvailable returns false.
 */
package io.belvinor.android.sso.share.core

class AppNotInstalledError(platform: SharePlatform<*>) :
    SharePlatformError(platform, "APP未安装")
