/*
 * Passes each binding to a new DownloadSettingPresenter; the binder itself keeps no state.
 */
package io.belvinor.android.podcast.app.setting.downloadsetting.view

import io.belvinor.android.podcast.app.binding.ActivityDownloadSettingBinding

class DownloadSettingBinder {

  fun bind(binding: ActivityDownloadSettingBinding) {
    DownloadSettingPresenter().bind(binding)
  }
}
