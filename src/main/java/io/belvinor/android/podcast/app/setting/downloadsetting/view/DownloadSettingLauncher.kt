/*
 * Opens the download settings screen from any Context through an explicit intent with no extras.
 */
package io.belvinor.android.podcast.app.setting.downloadsetting.view

import android.content.Context
import android.content.Intent

fun Context.startDownloadSetting() {
  startActivity(Intent(this, DownloadSettingActivity::class.java))
}
