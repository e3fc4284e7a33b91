/*
 * Holds the app identity as immutable values, put together by a mutable Builder whose setters
 * return Unit and so cannot be chained.
 */
package io.belvinor.android.update.model

/**
 * app 信息构建
 */
class AppInfo(val appId: String, val romInfo: String, val versionCode: Long) {

  class Builder {

    private var appId: String? = null
    private var romInfo: String? = null
    private var versionCode: Long? = null

    fun setAppId(appId: String?) {
      this.appId = appId
    }

    fun setRomInfo(romInfo: String?) {
      this.romInfo = romInfo
    }

    fun setVersionCode(versionCode: Long?) {
      this.versionCode = versionCode
    }

    /**
     * Checks appId, then romInfo, then versionCode, and throws IllegalArgumentException for the
     * first one still null.
     */
    fun build(): AppInfo {
      return AppInfo(
        appId ?: throw IllegalArgumentException("Please specific appId"),
        romInfo ?: throw IllegalArgumentException("Please specific romInfo"),
        versionCode ?: throw IllegalArgumentException("Please specific versionCode")
      )
    }
  }
}
