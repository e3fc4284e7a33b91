/*
 * Error reported when a login platform's isAvailable check fails.
 */
package io.belvinor.android.sso.login.core

class AppNotInstalledError(platform: LoginPlatform<*>) :
    PlatformError(platform, "APP未安装")
