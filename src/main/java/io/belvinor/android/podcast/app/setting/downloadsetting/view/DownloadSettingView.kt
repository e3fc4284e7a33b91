/*
 * Adapts the screen binding to the DownloadSpaceView interface that the download-space presenter
 * calls back into. Page names come from the binding's root page names, and selection dialogs are
 * shown as multi-choice sheets.
 */
package io.belvinor.android.podcast.app.setting.downloadsetting.view

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ActivityDownloadSettingBinding
import io.belvinor.android.podcast.app.download.setting.model.DownloadSpaceView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.rxbinding.getContext as getBindingContext
import io.belvinor.android.podcast.utils.view.dialog.OptionSheet
import io.belvinor.android.podcast.utils.view.dialog.showMultiChoiceSheet
import io.belvinor.android.podcast.utils.view.dialog.showSafely

class DownloadSettingView(
  private val binding: ActivityDownloadSettingBinding
) : DownloadSpaceView {
  //region DownloadSpaceView

  override fun getPagePair(): Pair<PageName, PageName> =
    binding.getRootPageNames()

  /**
   * The caller's block configures the OptionSheet, and showSafely then displays it using the
   * binding's context.
   */
  override fun showSelectionDialog(paramsBlock: OptionSheet.() -> Unit) {
    binding.getBindingContext()
      .showMultiChoiceSheet(config = paramsBlock)
      .showSafely()
  }

  //endregion
}
