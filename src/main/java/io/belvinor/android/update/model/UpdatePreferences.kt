/*
 * Persists update settings in a private SharedPreferences file. Each property is read once when
 * the instance is built, and each setter writes through with edit, which applies asynchronously,
 * and then updates the in-memory field. Because values are cached per instance, another instance
 * built earlier will not see changes made through this one.
 */
package io.belvinor.android.update.model

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * 这是一个可配置内容的的 sp
 * 如有需要可以向此类中添加配置
 *
 */
class UpdatePreferences(context: Context) {

  companion object {
    private const val SHARE_PREFERENCE_NAME = "belvinor_android_update"
    private const val KEY_IS_BETA = "update_spf_key_is_beta"
    private const val KEY_WIFI_AUTO_DOWNLOAD = "update_spf_key_wifi_auto_download"
    private const val KEY_IGNORE_CURRENT_UPDATE = "update_spf_key_ignore_current_update"
    private const val KEY_CURRENT_UPDATE_VERSION = "update_spf_key_current_update_version"
  }

  private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
    SHARE_PREFERENCE_NAME,
    Context.MODE_PRIVATE
  )

  /**
   * 当版本升级时产生的 available build 版本号
   */
  var currentUpdateVersion: String? = sharedPreferences.getString(
    KEY_CURRENT_UPDATE_VERSION,
    null
  )
    set(value) {
      // Storing null removes the key, so the next instance reads back the getter default of null.
      sharedPreferences
        .edit {
          putString(KEY_CURRENT_UPDATE_VERSION, value)
        }
      field = value
    }

  /**
   * 在 wifi下 静默下载升级包
   *
   * true:  后台下载升级包
   * false: 不开启后台下载功能 (默认)
   */
  var wifiAutoDownload: Boolean = sharedPreferences.getBoolean(
    KEY_WIFI_AUTO_DOWNLOAD,
    false
  )
    set(value) {
      // Only this flag skips the write when the value is unchanged; the other setters always
      // write.
      if (value != field) {
        sharedPreferences
          .edit {
            putBoolean(KEY_WIFI_AUTO_DOWNLOAD, value)
          }
        field = value
      }
    }

  /**
   * 忽略本次更新提示
   *
   * true:  忽略本次更新提示
   * false: 正常显示更新提示  (默认)
   */
  var ignoreCurrentUpdate: Boolean = sharedPreferences.getBoolean(
    KEY_IGNORE_CURRENT_UPDATE,
    false
  )
    set(value) {
      sharedPreferences
        .edit {
          putBoolean(KEY_IGNORE_CURRENT_UPDATE, value)
        }
      field = value
    }

  /**
   * 是否是 beta 版本
   */
  var beta: Boolean = sharedPreferences.getBoolean(
    KEY_IS_BETA,
    false
  )
    set(value) {
      sharedPreferences
        .edit {
          putBoolean(KEY_IS_BETA, value)
        }
      field = value
    }
}
